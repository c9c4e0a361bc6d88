/*
 * Binds the portlet-entities element of the portletentities namespace to the content model
 * inherited from JAXBportletEntitiesTypeImpl, using the JAXB reference runtime. Serialization
 * wraps the parent's namespace URIs, attributes and body in a start and end tag for this element.
 * Unmarshalling runs an inner state machine: it pushes attributes at the root start tag, hands
 * everything inside the element to a fresh parent-type handler, pops the attributes at the
 * matching end tag, and then returns control to the enclosing handler. Validation wraps a static
 * grammar that is loaded once and shared by all instances.
 */
package com.elbedor.portalnode.portalpages.entities.impl;

import com.elbedor.portalnode.portalpages.entities.PortletEntities;
import com.sun.xml.bind.JAXBObject;

/**
 * Implementation of PortletEntities.
 *
 */
public class PortletEntitiesImpl
    extends JAXBportletEntitiesTypeImpl
    implements PortletEntities, com.sun.xml.bind.RIElement, JAXBObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializable, com.elbedor.portalnode.portalpages.entities.impl.runtime.ValidatableObject
{

    public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);


    /**
     * Together with the local name below, this namespace identifies the root element. The same
     * literals are matched in the Unmarshaller.
     */
    public java.lang.String ____jaxb_ri____getNamespaceURI() {
        return "http://www.elbedor.com/xml/ns/portal/portletentities";
    }

    public java.lang.String ____jaxb_ri____getLocalName() {
        return "portlet-entities";
    }

    /**
     * Each call returns a new handler with its own state, bound to this instance, so parsed
     * content is written into this object.
     */
    public com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.portalnode.portalpages.entities.impl.PortletEntitiesImpl.Unmarshaller(context);
    }

    /**
     * Namespace declarations, attributes and content are written in that order, each closed by its
     * end marker. A super call moved across a marker would land in the wrong part of the tag. The
     * super versions are called directly, so the empty overrides below are bypassed here.
     */
    public void serializeBody(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        context.startElement("http://www.elbedor.com/xml/ns/portal/portletentities", "portlet-entities");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Contributes no attributes of its own; any caller that invokes this on the object writes
     * nothing.
     */
    public void serializeAttributes(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.elbedor.portalnode.portalpages.entities.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Returns the PortletEntities interface class rather than this implementation class.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.elbedor.portalnode.portalpages.entities.PortletEntities.class);
    }

    /**
     * Shared by all instances and null until the first createRawValidator call fills it.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment = null;

    /**
     * Each call returns a new document declaration, but the grammar beneath it is deserialized
     * only while the field is still null.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
""
));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * An inner, non-static class whose state field comes from the abstract handler. owner()
     * returns the enclosing instance that receives the parsed data.
     */
    public class Unmarshaller
        extends com.elbedor.portalnode.portalpages.entities.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts in the given state instead of the default, so the handler can resume partway
         * through the element.
         */
        protected Unmarshaller(com.elbedor.portalnode.portalpages.entities.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return PortletEntitiesImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            // state 0: before the root element, 1: inside it, 2: content handled, 3: root element closed
            switch (state) {
                case  0 :
                    // The names are compared with ==, so a match needs the same String instance as
                    // these interned literals; an equal but distinct string falls through to
                    // super.
                    if (("portlet-entities" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        // Pushes the root's attributes so the content handlers spawned below can
                        // see them. leaveElement pops them at the matching end tag.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;
                case  1 :
                    if (("pnodes" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        // Control passes to the parent type's handler; once that handler finishes,
                        // this handler resumes in state 2.
                        spawnHandlerFromEnterElement((((JAXBportletEntitiesTypeImpl) PortletEntitiesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if (("defaultactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        spawnHandlerFromEnterElement((((JAXBportletEntitiesTypeImpl) PortletEntitiesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    if (("reactions" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        spawnHandlerFromEnterElement((((JAXBportletEntitiesTypeImpl) PortletEntitiesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return;
                    }
                    // Any other child takes the same path as the three named ones. For example, an
                    // unknown element in state 1 is still passed to the parent handler, with
                    // return state 2.
                    spawnHandlerFromEnterElement((((JAXBportletEntitiesTypeImpl) PortletEntitiesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return;
                case  3 :
                    // After the root has closed, the next element belongs to the enclosing
                    // handler, so the event is passed back to it.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                default:
                    break;
            }
            // This is reached in state 2, and in state 0 for any element other than
            // portlet-entities. The abstract handler decides how to treat it.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Each branch sets at most one of these, and -1 means not chosen. The nested switches
            // test action13, then action14, then action12. For example, in state 2 with the
            // portlet-entities end tag, only action12 becomes 12, so the attributes are popped and
            // the state becomes 3. With a different end tag, action13 becomes 12, which is not
            // case 13, so the event falls through to super.
            int action12 = -1;
            int action13 = -1;
            int action14 = -1;
            switch (state) {
                default:
                    action13 = 12;
                    break;
                case  1 :
                    // An end tag in state 1 means the root was empty, as in <portlet-entities/>.
                    // The parent handler still runs over that empty content and hands back state
                    // 2.
                    action14 = 2;
                    break;
                case  2 :
                    if (("portlet-entities" == ___local)&&("http://www.elbedor.com/xml/ns/portal/portletentities" == ___uri)) {
                        action12 = 12;
                    } else {
                        action13 = 12;
                    }
                    break;
                case  3 :
                    action13 = 13;
                    break;
            }
            switch (action13) {
                default:
                    switch (action14) {
                        default:
                            switch (action12) {
                                default:
                                    super.leaveElement(___uri, ___local, ___qname);
                                    break;
                                case  12 :
                                    // Balances the pushAttributes made when the root opened.
                                    context.popAttributes();
                                    state = 3;
                                    break;
                            }
                            break;
                        case  2 :
                            spawnHandlerFromLeaveElement((((JAXBportletEntitiesTypeImpl) PortletEntitiesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            break;
                    }
                    break;
                case  13 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Works like leaveElement. State 1 spawns the parent handler with return state 2,
            // state 3 reverts to the enclosing handler, and any other state goes to super.
            int action15 = -1;
            int action16 = -1;
            switch (state) {
                case  1 :
                    action15 = 1;
                    break;
                case  3 :
                    action16 = 15;
                    break;
                default:
                    break;
            }
            switch (action16) {
                default:
                    switch (action15) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            break;
                        case  1 :
                            spawnHandlerFromEnterAttribute((((JAXBportletEntitiesTypeImpl) PortletEntitiesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            break;
                    }
                    break;
                case  15 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            // Uses the same state-to-action mapping as enterAttribute, so leaving an attribute is
            // routed the same way as entering it.
            int action17 = -1;
            int action18 = -1;
            switch (state) {
                case  1 :
                    action17 = 1;
                    break;
                case  3 :
                    action18 = 17;
                    break;
                default:
                    break;
            }
            switch (action18) {
                default:
                    switch (action17) {
                        default:
                            super.leaveAttribute(___uri, ___local, ___qname);
                            break;
                        case  1 :
                            spawnHandlerFromLeaveAttribute((((JAXBportletEntitiesTypeImpl) PortletEntitiesImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                            break;
                    }
                    break;
                case  17 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            // Text in state 1 goes to the parent handler, and text in state 3 goes to the
            // enclosing handler. In states 0 and 2, the text is dropped without calling super.
            try {
                int action19 = -1;
                int action20 = -1;
                switch (state) {
                    case  1 :
                        action19 = 1;
                        break;
                    case  3 :
                        action20 = 19;
                        break;
                    default:
                        break;
                }
                switch (action20) {
                    default:
                        switch (action19) {
                            default:
                                break;
                            case  1 :
                                spawnHandlerFromText((((JAXBportletEntitiesTypeImpl) PortletEntitiesImpl.this).new Unmarshaller(context)), 2, value);
                                break;
                        }
                        break;
                    case  19 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException thrown while handling the text is passed to the abstract
                // handler together with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Returns the same class as getPrimaryInterface, but needs no instance.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.portalpages.entities.PortletEntities.class);
    }

}
