package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.View;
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
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;
import org.xml.sax.SAXException;

public class ViewImpl
    implements View, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected boolean has_Doubleclickprotection;
    protected boolean _Doubleclickprotection;
    protected String _ViewClass;
    protected String _Label;
    protected String _Id;
    private static Grammar schemaFragment;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType;

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        private void eatText1(final String value)
            throws SAXException
        {
            try {
                ViewImpl.this._Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String value)
            throws SAXException
        {
            try {
                ViewImpl.this._ViewClass = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(final String value)
            throws SAXException
        {
            try {
                ViewImpl.this._Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(final String value)
            throws SAXException
        {
            try {
                ViewImpl.this._Doubleclickprotection = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                ViewImpl.this.has_Doubleclickprotection = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(final String ___uri, final String ___local, final String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            // attributes still pending in the context are consumed before the element is left
            do {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  13:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  9:
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  17:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  6:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "doubleclickprotection");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  12:
                        state = 13;
                        continue;
                    case  16:
                        if (("defaultbuttons"== ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 17;
                            return;
                        }
                        break;
                    case  14:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(final String ___uri, final String ___local, final String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  12:
                        state = 13;
                        continue;
                    case  0:
                        if (("class"== ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    case  3:
                        if (("doubleclickprotection"== ___local)&&("" == ___uri)) {
                            state = 4;
                            return;
                        }
                        state = 6;
                        continue;
                    case  9:
                        if (("label"== ___local)&&("" == ___uri)) {
                            state = 10;
                            return;
                        }
                        state = 12;
                        continue;
                    case  13:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  17:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  14:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  6:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 7;
                            return;
                        }
                        state = 9;
                        continue;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(final String ___uri, final String ___local, final String ___qname)
            throws SAXException
        {
            int attIdx;
            String v;
            do {
                switch (state) {
                    case  13:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  11:
                        if (("label"== ___local)&&("" == ___uri)) {
                            state = 12;
                            return;
                        }
                        break;
                    case  17:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  14:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  12:
                        state = 13;
                        continue;
                    case  0:
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2:
                        if (("class"== ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        break;
                    case  6:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue;
                        }
                        state = 9;
                        continue;
                    case  3:
                        attIdx = context.getAttribute("", "doubleclickprotection");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  8:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 9;
                            return;
                        }
                        break;
                    case  9:
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 12;
                            continue;
                        }
                        state = 12;
                        continue;
                    case  5:
                        if (("doubleclickprotection"== ___local)&&("" == ___uri)) {
                            state = 6;
                            return;
                        }
                        break;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(final String value)
            throws SAXException
        {
            int attIdx;
            String v;
            try {
                do {
                    switch (state) {
                        case  12:
                            state = 13;
                            continue;
                        case  0:
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1:
                            eatText2(value);
                            state = 2;
                            return;
                        case  4:
                            eatText4(value);
                            state = 5;
                            return;
                        case  13:
                            revertToParentFromText(value);
                            return;
                        case  17:
                            revertToParentFromText(value);
                            return;
                        case  6:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 9;
                                continue;
                            }
                            state = 9;
                            continue;
                        case  3:
                            attIdx = context.getAttribute("", "doubleclickprotection");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText4(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  10:
                            eatText1(value);
                            state = 11;
                            return;
                        case  14:
                            revertToParentFromText(value);
                            return;
                        case  7:
                            eatText3(value);
                            state = 8;
                            return;
                        case  9:
                            attIdx = context.getAttribute("", "label");
                            if (attIdx >= 0) {
                                v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 12;
                                continue;
                            }
                            state = 12;
                            continue;
                    }
                    break;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }


    public static class DefaultbuttonsTypeImpl
        implements View.DefaultbuttonsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected ListImpl _Buttons;
        public final static Class version = (class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion = class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")):class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;
        private static Grammar schemaFragment;

        private static final Class PRIMARY_INTERFACE_CLASS() {
            return (class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType = class$("com.elbedor.portalnode.genericmodules.object.jaxb.View$DefaultbuttonsType")):class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType;
        }

        protected ListImpl _getButtons() {
            if (_Buttons == null) {
                _Buttons = new ListImpl(new ArrayList());
            }
            return _Buttons;
        }

        public List getButtons() {
            return _getButtons();
        }

        public boolean isSetButtons() {
            return ((_Buttons == null)?false:_Buttons.isModified());
        }

        public void unsetButtons() {
            if (_Buttons!= null) {
                _Buttons.clear();
                _Buttons.setModified(false);
            }
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int ____indice0 = 0;
            int ____length0 = ((_Buttons == null)? 0 :_Buttons.size());
            while (____indice0 != ____length0) {
                context.startElement("", "button");
                int ____uriIndex = ____indice0;
                context.childAsURIs(((JAXBObject) _Buttons.get(____uriIndex++)), "Buttons");
                context.endNamespaceDecls();
                int ____attIndex = ____indice0;
                context.childAsAttributes(((JAXBObject) _Buttons.get(____attIndex++)), "Buttons");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Buttons.get(____indice0 ++)), "Buttons");
                context.endElement();
            }
        }

        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int ____indice1 = 0;
            int ____length1 = ((_Buttons == null)? 0 :_Buttons.size());
            while (____indice1 != ____length1) {
                ____indice1 += 1;
            }
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
            int ____indice2 = 0;
            int ____length2 = ((_Buttons == null)? 0 :_Buttons.size());
            while (____indice2 != ____length2) {
                ____indice2 += 1;
            }
        }

        public Class getPrimaryInterface() {
            return (class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType = class$("com.elbedor.portalnode.genericmodules.object.jaxb.View$DefaultbuttonsType")):class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType;
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new REDocumentDeclaration(schemaFragment);
        }

    }

}
