package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.View;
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
import org.xml.sax.SAXException;

public class ViewImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.View, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected String _Label;
    protected String _Id;

    static private Grammar schemaFragment;
    // cached class lookups, filled lazily through class$(String)
    static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;
    static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType;

    public static class DefaultbuttonsTypeImpl implements View.DefaultbuttonsType, JAXBObject, UnmarshallableObject,
        XMLSerializable, ValidatableObject
    {

        static private Grammar schemaFragment;

        public static class ButtonTypeImpl implements View.DefaultbuttonsType.ButtonType, JAXBObject,
            UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            public final static Class version = ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion == null ? (ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion = ViewImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")) : ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;
            static private Grammar schemaFragment;

            private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType == null ? (ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType = ViewImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.View$DefaultbuttonsType$ButtonType")) : ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType;
            }

            public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getVisible() {
                return _Visible;
            }

            public void setVisible(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
                _Visible = value;
            }

            protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;
            public boolean isSetVisible() {
                return (_Visible!= null);
            }
            public void unsetVisible() {
                _Visible = null;
            }

            public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getEnabled() {
                return _Enabled;
            }

            public void setEnabled(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
                _Enabled = value;
            }

            protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;
            public boolean isSetEnabled() {
                return (_Enabled!= null);
            }
            public void unsetEnabled() {
                _Enabled = null;
            }

            public com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean getOptional() {
                return _Optional;
            }

            public void setOptional(com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean value) {
                _Optional = value;
            }

            protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;
            public boolean isSetOptional() {
                return (_Optional!= null);
            }
            public void unsetOptional() {
                _Optional = null;
            }

            public com.elbedor.portalnode.genericmodules.object.jaxb.Actions getActionContainer() {
                return _ActionContainer;
            }

            public void setActionContainer(com.elbedor.portalnode.genericmodules.object.jaxb.Actions value) {
                _ActionContainer = value;
            }

            protected com.elbedor.portalnode.genericmodules.object.jaxb.Actions _ActionContainer;
            public boolean isSetActionContainer() {
                return (_ActionContainer!= null);
            }
            public void unsetActionContainer() {
                _ActionContainer = null;
            }

            protected String _Label;
            public String getLabel() {
                return _Label;
            }

            public void setLabel(String value) {
                _Label = value;
            }

            public boolean isSetLabel() {
                return (_Label!= null);
            }
            public void unsetLabel() {
                _Label = null;
            }

            protected String _Id;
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
                return new ViewImpl.DefaultbuttonsTypeImpl.ButtonTypeImpl.Unmarshaller(context);
            }

            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                if (_Label != null) {
                    context.startElement("", "label");
                    context.endNamespaceDecls();
                    context.endAttributes();
                    try {
                        context.text(_Label, "Label");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    context.endElement();
                }
                if (_Enabled != null) {
                    context.startElement("", "enabled");
                    context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Enabled), "Enabled");
                    context.endElement();
                }
                if (_Optional != null) {
                    context.startElement("", "optional");
                    context.childAsURIs(((JAXBObject) _Optional), "Optional");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((JAXBObject) _Optional), "Optional");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Optional), "Optional");
                    context.endElement();
                }
                if (_Visible != null) {
                    context.startElement("", "visible");
                    context.childAsURIs(((JAXBObject) _Visible), "Visible");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((JAXBObject) _Visible), "Visible");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Visible), "Visible");
                    context.endElement();
                }
                if (_ActionContainer != null) {
                    context.startElement("", "actions");
                    context.childAsURIs(((JAXBObject) _ActionContainer), "ActionContainer");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((JAXBObject) _ActionContainer), "ActionContainer");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _ActionContainer), "ActionContainer");
                    context.endElement();
                }
            }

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

            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
            }

            public Class getPrimaryInterface() {
                return ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType == null ? (ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType = ViewImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.View$DefaultbuttonsType$ButtonType")) : ViewImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType;
            }

            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "--------------");
                }

                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                public Object owner() {
                    return ViewImpl.DefaultbuttonsTypeImpl.ButtonTypeImpl.this;
                }

            }

        }

    }

}
