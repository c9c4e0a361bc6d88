/*
 * Holds an ordered list of param values and converts it to and from XML as a run of unqualified
 * "param" elements. Accessors create the backing list lazily, so an untouched object reports zero
 * entries and is not set. serializeBody writes one element per entry and delegates its namespaces,
 * attributes and body to that entry, in that order. The inner Unmarshaller is a state machine
 * driven by SAX-style events. Each "param" element carrying a "key" attribute spawns a
 * JAXBparamTypeImpl child that is appended to the list, and any other element is handed back to
 * the parent handler.
 */
package com.elbedor.lib.xnl.jaxb.impl;

import com.elbedor.lib.xnl.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.xnl.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;

public class JAXBparametersTypeImpl implements com.elbedor.lib.xnl.jaxb.JAXBparametersType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Null until the first write or unmarshal. The ListImpl tracks whether it was modified, and
     * isSetParam reports that flag.
     */
    protected ListImpl _Param;

    public final static java.lang.Class version = (com.elbedor.lib.xnl.jaxb.impl.JAXBVersion.class);

    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.lib.xnl.jaxb.JAXBparametersType.class);
    }

    /**
     * Writers and the unmarshaller go through this so they never see null, while readers check for
     * null instead to avoid allocating.
     */
    protected ListImpl _getParam() {
        if (_Param == null) {
            _Param = new ListImpl(new ArrayList());
        }
        return _Param;
    }

    /**
     * Returns a fresh array copy, or an empty array when the list was never created.
     */
    public com.elbedor.lib.xnl.jaxb.JAXBparamType[] getParam() {
        if (_Param == null) {
            return new com.elbedor.lib.xnl.jaxb.JAXBparamType[0] ;
        }
        return ((com.elbedor.lib.xnl.jaxb.JAXBparamType[] ) _Param.toArray(new com.elbedor.lib.xnl.jaxb.JAXBparamType[_Param.size()]));
    }

    /**
     * With no list, every index is out of range, so this throws instead of returning null.
     */
    public com.elbedor.lib.xnl.jaxb.JAXBparamType getParam(int idx) {
        if (_Param == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((com.elbedor.lib.xnl.jaxb.JAXBparamType) _Param.get(idx));
    }

    public int getParamLength() {
        if (_Param == null) {
            return  0;
        }
        return _Param.size();
    }

    /**
     * Replaces the whole content in array order. values must be non-null, and an empty array
     * leaves a created but empty list.
     */
    public void setParam(com.elbedor.lib.xnl.jaxb.JAXBparamType[] values) {
        _getParam().clear();
        int len = values.length;
        for (int i = 0; (i<len); ++ i) {
            _Param.add(values[i]);
        }
    }

    public com.elbedor.lib.xnl.jaxb.JAXBparamType setParam(int idx, com.elbedor.lib.xnl.jaxb.JAXBparamType value) {
        return ((com.elbedor.lib.xnl.jaxb.JAXBparamType) _Param.set(idx, value));
    }

    /**
     * True only once the list has been modified, so a list emptied by unsetParam reports false.
     */
    public boolean isSetParam() {
        return ((_Param == null)?(false):_Param.isModified());
    }

    /**
     * Clearing alone would leave the modified flag set, so it is reset to make isSetParam return
     * false again.
     */
    public void unsetParam() {
        if (_Param!= null) {
            _Param.clear();
            _Param.setModified(false);
        }
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBparametersTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Each iteration writes one "param" element for one entry: namespace declarations, then
        // attributes, then body, each closed by its end call before the next. idx_0 and idx_1 are
        // throwaway copies, so only the last get advances idx1. With two entries, idx1 goes 0 to 1
        // to 2 and exactly two elements are written.
        int idx1 = 0;
        int len1 = ((_Param == null)?(0):_Param.size());
        while (idx1 != len1) {
            context.startElement("", "param");
            int idx_0 = idx1;
            context.childAsURIs(((JAXBObject) _Param.get(idx_0++)), "Param");
            context.endNamespaceDecls();
            int idx_1 = idx1;
            context.childAsAttributes(((JAXBObject) _Param.get(idx_1++)), "Param");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Param.get(idx1++)), "Param");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Emits nothing at this level, because each entry's attributes are written inside its own
        // element by serializeBody.
        int idx1 = 0;
        int len1 = ((_Param == null)?(0):_Param.size());
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Likewise emits no namespace URIs here, since serializeBody asks each entry for its own.
        int idx1 = 0;
        int len1 = ((_Param == null)?(0):_Param.size());
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    /**
     * Tells the runtime which generated interface this implementation stands for.
     */
    public Class getPrimaryInterface() {
        return (com.elbedor.lib.xnl.jaxb.JAXBparametersType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built on the first call and kept in a static field, so later validators
        // reuse it.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine that unmarshals a sequence of "param" elements.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets the handler resume at a given state instead of the initial state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBparametersTypeImpl.this;
        }

        /**
         * States: 0 means nothing has been read yet. 1 means inside a param start tag before its
         * key is handled. 2 means the param child has returned and the param end tag is awaited. 3
         * means zero or more params are done, and a further param restarts the cycle.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // The names are compared with ==, so this matches only when the parser
                        // passes the very same String instances as these literals.
                        if (("param" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        // Not a param, so switch to state 3 and rerun the switch, which hands the
                        // element to the parent.
                        state = 3;
                        continue;
                    case  3 :
                        if (("param" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        // An element arrived before the key attribute was processed. Consuming the
                        // key first lets the child be created, and the event is then replayed on
                        // whatever handler is now current.
                        int idx_key = context.getAttribute("", "key");
                        if (idx_key>= 0) {
                            context.consumeAttribute(idx_key);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    // No param was seen, so the list is empty and the end tag passes through state
                    // 3 to the parent.
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        int idx_key = context.getAttribute("", "key");
                        if (idx_key>= 0) {
                            context.consumeAttribute(idx_key);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        // End of the param element whose child has finished. Its pushed attributes
                        // are dropped, and another param or the end of the list may follow.
                        if (("param" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        if (("key" == ___local)&&("" == ___uri)) {
                            // The key attribute marks the start of one param entry. The spawned
                            // child processes the attribute and hands control back here in state 2
                            // when it is done.
                            _getParam().add(((JAXBparamTypeImpl) spawnChildFromEnterAttribute((JAXBparamTypeImpl.class), 2, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        // Uses the same key-first replay as enterElement, for an attribute end
                        // that arrives before the key was handled.
                        int idx_key = context.getAttribute("", "key");
                        if (idx_key>= 0) {
                            context.consumeAttribute(idx_key);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            // Text in state 2 is dropped silently, because the loop breaks without calling super.
            // Runtime errors raised while handling text go to handleUnexpectedTextException.
            try {
                while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            int idx_key = context.getAttribute("", "key");
                            if (idx_key>= 0) {
                                context.consumeAttribute(idx_key);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }


    }

}
