package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;
import org.xml.sax.SAXException;

public class NestedFormComponentImpl implements NestedFormComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    protected String _Closebuttonlabel;
    protected String _Help;
    protected String _Openbuttonlabel;
    protected String _Label;
    protected String _Visibility;
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;
    static java.lang.Class class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType;

    public class Unmarshaller 
        extends AbstractUnmarshallingEventHandlerImpl
    {


        private void eatText3(String s) throws SAXException {
            try {
                _Closebuttonlabel = s;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(String s) throws SAXException {
            try {
                _getCloseon().add(WhiteSpaceProcessor.collapse(s));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(String s) throws SAXException {
            try {
                _Label = s;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(String s) throws SAXException {
            try {
                _Openbuttonlabel = s;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(String s) throws SAXException {
            try {
                _Visibility = WhiteSpaceProcessor.collapse(s);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(String s) throws SAXException {
            try {
                _Help = s;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    public static class ContentTypeImpl implements ContentType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected ListImpl _Children;
        public final static java.lang.Class version = (class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion==null?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion);
        private static com.sun.msv.grammar.Grammar schemaFragment;
        private final static Class PRIMARY_INTERFACE_CLASS() {
            return class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType==null?(class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent$ContentType")):class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType;
        }

        protected ListImpl _getChildren() {
            if (_Children == null) {
                _Children = new ListImpl(new ArrayList());
            }
            return _Children;
        }

        public List getChildren() {
            return _getChildren();
        }

        public boolean isSetChildren() {
            return ((_Children == null)?false:_Children.isModified());
        }

        public void unsetChildren() {
            if (_Children!= null) {
                _Children.clear();
                _Children.setModified(false);
            }
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new NestedFormComponentImpl.ContentTypeImpl.Unmarshaller(context);
        }

        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            
            {
                int idx1 = 0;
                int len1 = (_Children == null)?0 :_Children.size();
                while (idx1 != len1) {
                    context.childAsBody(((JAXBObject) _Children.get(idx1++)), "Children");
                }
            }
        }

        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            
            {
                int idx1 = 0;
                int len1 = (_Children == null)?0 :_Children.size();
                while (idx1 != len1) {
                    context.childAsAttributes(((JAXBObject) _Children.get(idx1++)), "Children");
                }
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            
            {
                int idx1 = 0;
                int len1 = (_Children == null)?0 :_Children.size();
                while (idx1 != len1) {
                    context.childAsURIs(((JAXBObject) _Children.get(idx1++)), "Children");
                }
            }
        }

        public Class getPrimaryInterface() {
            return class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType==null?(class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent$ContentType")):class$com$elbedor$portalnode$genericmodules$object$jaxb$NestedFormComponent$ContentType;
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                     "" +
                    "");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context) {
                super(context, "--");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return ((Object) ContentTypeImpl.this);
            }

        }

    }

}
