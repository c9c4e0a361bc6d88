/*
 * Maps an XML element that holds an optional "pages" child and an optional "parameters" child to a
 * Java object with two matching properties, and writes it back out. The getters and setters read
 * and write two fields directly; null means the child is absent. serializeBody turns the fields
 * into nested elements. The inner Unmarshaller is a small state machine that SAX-style events walk
 * through: an opening child tag pushes its attributes, the child's content goes to a spawned child
 * unmarshaller, and the matching closing tag pops the attributes and returns to state 0.
 * createRawValidator builds a grammar once per class and wraps it for validation.
 */
package com.elbedor.portalnode.portalpages.impl;

import com.elbedor.portalnode.portalpages.JAXBpagesSectionType;
import com.elbedor.portalnode.portalpages.JAXBpagesType;
import com.elbedor.portalnode.portalpages.JAXBparametersType;
import com.elbedor.portalnode.portalpages.PortalPages;
import com.elbedor.portalnode.portalpages.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBpagesSectionTypeImpl
            implements JAXBpagesSectionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

        /**
         * Unmarshalling stores a JAXBparametersTypeImpl here, and serializeBody casts the value to
         * JAXBObject, so values set from outside need to be that kind of object too.
         */
        protected JAXBparametersType _Parameters;
        /**
         * Filled with a PortalPages instance during unmarshalling; it is read back through the
         * JAXBpagesType interface.
         */
        protected JAXBpagesType _Pages;

        public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.impl.JAXBVersion.class);

        private static com.sun.msv.grammar.Grammar schemaFragment;
        private final static Class PRIMARY_INTERFACE_CLASS() {return (JAXBpagesSectionType.class);}

        public com.elbedor.portalnode.portalpages.JAXBparametersType getParameters() {
            return _Parameters;
        }

        /**
         * Stores the given reference as is; passing null has the same effect as unsetParameters.
         */
        public void setParameters(com.elbedor.portalnode.portalpages.JAXBparametersType value) {
            _Parameters = value;
        }

        /**
         * Null is the only "not set" marker, so a set-then-nulled property reports false here.
         */
        public boolean isSetParameters() {
            return(_Parameters!= null);
        }

        public void unsetParameters() {
            _Parameters = null;
        }

        public com.elbedor.portalnode.portalpages.JAXBpagesType getPages() {
            return _Pages;
        }

        /**
         * Stores the given reference as is; passing null has the same effect as unsetPages.
         */
        public void setPages(com.elbedor.portalnode.portalpages.JAXBpagesType value) {
            _Pages = value;
        }

        public boolean isSetPages() {
            return(_Pages!= null);
        }

        public void unsetPages() {
            _Pages = null;
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        /**
         * Writes pages before parameters and skips any null field. Each child goes through the
         * serializer's phases in a fixed order: namespace URIs, end of declarations, attributes,
         * end of attributes, then body.
         */
        public void serializeBody(XMLSerializer context)
            throws org.xml.sax.SAXException {
            if (_Pages!= null) {
                context.startElement("", "pages");
                context.childAsURIs(((JAXBObject) _Pages), "Pages");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _Pages), "Pages");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Pages), "Pages");
                context.endElement();
            }
            if (_Parameters!= null) {
                context.startElement("", "parameters");
                context.childAsURIs(((JAXBObject) _Parameters), "Parameters");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _Parameters), "Parameters");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Parameters), "Parameters");
                context.endElement();
            }
        }

        /**
         * This type carries no attributes of its own; its children's attributes are written inside
         * serializeBody.
         */
        public void serializeAttributes(XMLSerializer context)
            throws org.xml.sax.SAXException {
        }

        /**
         * No namespace URIs of its own to declare, for the same reason as serializeAttributes.
         */
        public void serializeURIs(XMLSerializer context)
            throws org.xml.sax.SAXException {
        }

        public Class getPrimaryInterface() {
            return (JAXBpagesSectionType.class);
        }

        /**
         * The grammar lives in a static field, so it is built on the first call and reused by
         * every instance. Each call still returns a new declaration object that wraps that
         * grammar.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                    ""));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Its states are 0 (between children), 1 (just inside <parameters>), 2 (waiting for
         * </parameters>), 3 (just inside <pages>) and 4 (waiting for </pages>).
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "-----");
            }

            /**
             * Lets a caller start the machine in a given state instead of the state the
             * one-argument constructor leaves.
             */
            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns the enclosing object, which is the one whose fields this handler fills.
             */
            public Object owner() {
                return JAXBpagesSectionTypeImpl.this;
            }

            /**
             * Names are compared with ==, which matches only when the very same String instance is
             * passed in.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
                int action = (
                state);
                switch (action) {
                    // Either child is accepted in either order, and after its closing tag the
                    // state returns here, so a repeated child overwrites the field set earlier.
                    case  0 :
                        if (("parameters" == ___local)&&(("" == ___uri)||("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        if (("pages" == ___local)&&(("" == ___uri)||("" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 3;
                            return ;
                        }
                        // Any other element ends this type's content, and the event goes back to
                        // the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Both branches do the same thing, so the first event inside <parameters>
                    // always starts the parameters child, and 2 is the state to resume in once it
                    // finishes.
                    case  1 :
                        if (("parameter" == ___local)&&(("" == ___uri)||("" == ___uri))) {
                            _Parameters = ((JAXBparametersTypeImpl)(spawnChildFromEnterElement((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        _Parameters = ((JAXBparametersTypeImpl)(spawnChildFromEnterElement((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                        return ;
                    // Same pattern as state 1, but a PortalPages child is spawned and resumption
                    // is in state 4.
                    case  3 :
                        if (("page" == ___local)&&(("" == ___uri)||("" == ___uri))) {
                            _Pages = ((PortalPages)(spawnChildFromEnterElement((PortalPages.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        _Pages = ((PortalPages)(spawnChildFromEnterElement((PortalPages.class), 4, ___uri, ___local, ___qname, __atts)));
                        return ;
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
                int action = (
                state);
                switch (action) {
                    case  0 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An end tag that arrives before any content, as with an empty <parameters/>,
                    // still goes to a spawned child that resumes this handler in state 2.
                    case  1 :
                        _Parameters = ((JAXBparametersTypeImpl)(spawnChildFromLeaveElement((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    // Only the matching closing tag pops the attributes pushed in enterElement.
                    // This keeps the attribute stack balanced before the state returns to 0.
                    case  2 :
                        if (("parameters" == ___local)&&(("" == ___uri)||("" == ___uri))) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        // A non-matching end tag leaves the switch and goes to the superclass
                        // handler below.
                        break;
                    case  3 :
                        _Pages = ((PortalPages)(spawnChildFromLeaveElement((PortalPages.class), 4, ___uri, ___local, ___qname)));
                        return ;
                    case  4 :
                        if (("pages" == ___local)&&(("" == ___uri)||("" == ___uri))) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    default:
                        ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attributes follow the same routing as elements: state 0 returns to the parent, and
             * states 1 and 3 hand the event to the spawned child.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
                int action = (
                state);
                switch (action) {
                    case  0 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        _Parameters = ((JAXBparametersTypeImpl)(spawnChildFromEnterAttribute((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  3 :
                        _Pages = ((PortalPages)(spawnChildFromEnterAttribute((PortalPages.class), 4, ___uri, ___local, ___qname)));
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
                int action = (
                state);
                switch (action) {
                    case  0 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        _Parameters = ((JAXBparametersTypeImpl)(spawnChildFromLeaveAttribute((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname)));
                        return ;
                    case  3 :
                        _Pages = ((PortalPages)(spawnChildFromLeaveAttribute((PortalPages.class), 4, ___uri, ___local, ___qname)));
                        return ;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            /**
             * Text in states 2, 4 and any other state not listed is ignored, because the default
             * branch just returns.
             */
            public void handleText(java.lang.String value)
                throws SAXException {
                try {
                    int action = (
                    state);
                    switch (action) {
                        case  0 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            _Parameters = ((JAXBparametersTypeImpl)(spawnChildFromText((JAXBparametersTypeImpl.class), 2, value)));
                            return ;
                        case  3 :
                            _Pages = ((PortalPages)(spawnChildFromText((PortalPages.class), 4, value)));
                            return ;
                        default:
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }
