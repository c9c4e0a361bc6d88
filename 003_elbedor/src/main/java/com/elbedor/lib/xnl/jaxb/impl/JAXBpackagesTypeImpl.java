/*
 * Holds an ordered list of package entries and converts it to and from XML. The list field stays
 * null until something is written, and every reader treats null as empty. Serialization writes one
 * unqualified package element per entry, and each entry supplies its namespace URIs, attributes
 * and body in that order. The inner Unmarshaller is a state machine fed by SAX-style events. It
 * opens a package element, hands its content to a newly spawned XNLPackage handler whose result is
 * appended to the list, and returns control to the parent handler once no further package element
 * follows.
 */
package com.elbedor.lib.xnl.jaxb.impl;

import com.elbedor.lib.xnl.jaxb.JAXBpackageType;
import com.elbedor.lib.xnl.jaxb.JAXBpackagesType;

/**
 * Implements the list interface along with the runtime contracts for unmarshalling, serialization
 * and validation; the unmarshalling and serialization paths both read or write the same _Package
 * list.
 */
public class JAXBpackagesTypeImpl implements JAXBpackagesType, com.sun.xml.bind.JAXBObject, com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializable, com.elbedor.lib.xnl.jaxb.impl.runtime.ValidatableObject
{

    /**
     * Backing list of JAXBpackageType entries; null means nothing has been written yet, which
     * getPackage, getPackageLength and isSetPackage report as empty or unset.
     */
    protected com.sun.xml.bind.util.ListImpl _Package;
    public final static java.lang.Class version = (com.elbedor.lib.xnl.jaxb.impl.JAXBVersion.class);
    /**
     * Cached Class for com.elbedor.lib.xnl.jaxb.XNLPackage, loaded through class$ on first use
     * inside the unmarshaller and reused afterwards.
     */
    static java.lang.Class xnlPackageClass;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return JAXBpackagesType.class;
    }

    /**
     * Creates the backing list on the first call so writers never see null; readers check the
     * field directly, so reading alone never allocates the list.
     */
    protected com.sun.xml.bind.util.ListImpl _getPackage() {
        if (_Package == null) {
            _Package = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Package;
    }

    /**
     * Returns a new array sized to the list, so replacing array slots does not change the list; an
     * unset list gives a zero-length array.
     */
    public JAXBpackageType[] getPackage() {
        if (_Package == null) {
            return new JAXBpackageType[ 0 ] ;
        }
        return ((JAXBpackageType[] ) _Package.toArray(new JAXBpackageType[_Package.size()]));
    }

    /**
     * With no list yet every index is out of range, so this throws the same exception type the
     * list gives for a bad index.
     */
    public JAXBpackageType getPackage(int idx) {
        if (_Package == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBpackageType) _Package.get(idx));
    }

    public int getPackageLength() {
        if (_Package == null) {
            return 0;
        }
        return _Package.size();
    }

    /**
     * Replaces the whole contents: the list is created if needed and cleared, then each array
     * element is appended in order, duplicates included. A null array fails at values.length after
     * the clear has already run.
     */
    public void setPackage(JAXBpackageType[] values) {
        _getPackage().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Package.add(values[i]);
        }
    }

    /**
     * Replaces the entry at idx and returns the one it displaced; it uses the field directly, so
     * the list must already exist and idx must be below getPackageLength().
     */
    public JAXBpackageType setPackage(int idx, JAXBpackageType value) {
        return ((JAXBpackageType) _Package.set(idx, value));
    }

    /**
     * Unset while the list was never created; otherwise the answer comes from the list's own
     * modified flag rather than from its size.
     */
    public boolean isSetPackage() {
        return (_Package == null)?(false):(_Package.isModified());
    }

    /**
     * Clearing is followed by resetting the modified flag so isSetPackage returns false
     * afterwards; the list object itself is kept rather than set back to null.
     */
    public void unsetPackage() {
        if (_Package!= null) {
            _Package.clear();
            _Package.setModified(false);
        }
    }

    /**
     * Each call gives a new handler bound to this instance, so parsed entries are appended to this
     * object's list.
     */
    public com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext context) {
        return new com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        // The size is read once before the loop, so the loop runs once per entry present when
        // serialization starts.
        int len1 = (_Package == null)?(0):(_Package.size());
        while (idx1 != len1) {
            // Each entry becomes its own package element in the empty namespace; the entry itself
            // writes what goes on and inside that element.
            context.startElement("", "package");
            // idx_2 and idx_3 are copies, so all three passes read the same entry and only the
            // body pass advances idx1. With two entries, the first iteration reads index 0 three
            // times and leaves idx1 at 1; the second reads index 1 and leaves 2, equal to len1.
            int idx_2 = idx1;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Package.get(idx_2++)), "Package");
            // Namespace declarations are closed before attributes start, and attributes before
            // body content, so these three passes keep this order.
            context.endNamespaceDecls();
            int idx_3 = idx1;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Package.get(idx_3++)), "Package");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Package.get(idx1++)), "Package");
            context.endElement();
        }
    }

    public void serializeAttributes(com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Emits nothing here: attributes of each package element are written in serializeBody
        // right after that element is opened.
        int len1 = (_Package == null)?(0):(_Package.size());
        for (int idx1 = 0; (idx1 != len1); idx1 ++) {
        }
    }

    public void serializeURIs(com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Emits nothing here: namespace URIs of each package element are written in serializeBody
        // through childAsURIs.
        int len1 = (_Package == null)?(0):(_Package.size());
        for (int idx1 = 0; (idx1 != len1); idx1 ++) {
        }
    }

    /**
     * Drives unmarshalling through the inherited state field. State 0 waits for the first package
     * element, and state 1 is inside a package element before its content is handed off. State 2
     * is passed to every spawned child and is where the closing package tag is expected. State 3
     * sits between package elements, where anything but another package hands control to the
     * parent.
     */
    public class Unmarshaller
        extends com.elbedor.lib.xnl.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Runs the public constructor first and then overrides the state, so the handler can begin
         * somewhere other than its initial state.
         */
        protected Unmarshaller(com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing object is the one being filled with entries.
         */
        public java.lang.Object owner() {
            return com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // The labelled loop lets a case change state and re-dispatch the same event with
            // continue, or fall back to the inherited handling with break.
            Outer:
                while (true) {
                    switch (state) {
                        case  0 :
                            // Names are compared by reference, so a match needs the same String
                            // instance as the literal.
                            if ((("package" == ___local)&&("" == ___uri))) {
                                // The package element's attributes are pushed so state 1 can look
                                // up key; they are popped again when the element closes in state
                                // 2.
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            // Any other element means no package comes first; state 3 then re-runs
                            // with the same event and passes it to the parent.
                            state = 3;
                            continue Outer;
                        case  1 :
                            // A pending key attribute is consumed first, and the event is
                            // forwarded to whichever handler the context now reports as current
                            // instead of being handled here.
                            attIdx = context.getAttribute("", "key");
                            if ((attIdx >= 0)) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            // The functions, signature, description and name branches and the
                            // fallback below all do the same thing: spawn an XNLPackage handler
                            // that resumes this one in state 2 and append its result to the list.
                            if ((("functions" == ___local)&&("" == ___uri))) {
                                _getPackage().add(((com.elbedor.lib.xnl.jaxb.XNLPackage) spawnChildFromEnterElement((((com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass = class$("com.elbedor.lib.xnl.jaxb.XNLPackage")):(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass))), 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("signature" == ___local)&&("" == ___uri))) {
                                _getPackage().add(((com.elbedor.lib.xnl.jaxb.XNLPackage) spawnChildFromEnterElement((((com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass = class$("com.elbedor.lib.xnl.jaxb.XNLPackage")):(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass))), 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("description" == ___local)&&("" == ___uri))) {
                                _getPackage().add(((com.elbedor.lib.xnl.jaxb.XNLPackage) spawnChildFromEnterElement((((com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass = class$("com.elbedor.lib.xnl.jaxb.XNLPackage")):(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass))), 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if ((("name" == ___local)&&("" == ___uri))) {
                                _getPackage().add(((com.elbedor.lib.xnl.jaxb.XNLPackage) spawnChildFromEnterElement((((com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass = class$("com.elbedor.lib.xnl.jaxb.XNLPackage")):(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass))), 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // Any other element also starts an XNLPackage entry, so unlisted
                            // content goes to that handler rather than being refused here.
                            _getPackage().add(((com.elbedor.lib.xnl.jaxb.XNLPackage) spawnChildFromEnterElement((((com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass = class$("com.elbedor.lib.xnl.jaxb.XNLPackage")):(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass))), 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        // Between entries, another package element starts the next one; for
                        // example, two consecutive package elements append two entries.
                        case  3 :
                            if ((("package" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        // Unknown states fall through to the inherited enterElement.
                        default:
                            break Outer;
                    }
                }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            Outer:
                while (true) {
                    switch (state) {
                        // Closing the enclosing element before any package was seen moves to state
                        // 3 and re-runs, handing the event back while the list is still null, so
                        // getPackageLength() reads 0.
                        case  0 :
                            state = 3;
                            continue Outer;
                        case  1 :
                            attIdx = context.getAttribute("", "key");
                            if ((attIdx >= 0)) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            // A package element closing with no key and no child content still
                            // yields one XNLPackage entry, built from the leave event.
                            _getPackage().add(((com.elbedor.lib.xnl.jaxb.XNLPackage) spawnChildFromLeaveElement((((com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass = class$("com.elbedor.lib.xnl.jaxb.XNLPackage")):(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass))), 2, ___uri, ___local, ___qname)));
                            return ;
                        case  2 :
                            // Popping matches the push made when the package element opened, and
                            // state 3 lets another package follow.
                            if ((("package" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            // Any other end tag in state 2 goes to the inherited leaveElement.
                            break Outer;
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        default:
                            break Outer;
                    }
                }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            Outer:
                while (true) {
                    // As in leaveElement, state 0 defers to state 3 and then to the parent.
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue Outer;
                        case  1 :
                            // An attribute in state 1, whether key or not, starts the XNLPackage
                            // entry from that attribute event.
                            if ((("key" == ___local)&&("" == ___uri))) {
                                _getPackage().add(((com.elbedor.lib.xnl.jaxb.XNLPackage) spawnChildFromEnterAttribute((((com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass = class$("com.elbedor.lib.xnl.jaxb.XNLPackage")):(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass))), 2, ___uri, ___local, ___qname)));
                                return ;
                            }
                            _getPackage().add(((com.elbedor.lib.xnl.jaxb.XNLPackage) spawnChildFromEnterAttribute((((com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass = class$("com.elbedor.lib.xnl.jaxb.XNLPackage")):(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass))), 2, ___uri, ___local, ___qname)));
                            return ;
                        case  3 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            break Outer;
                    }
                }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            Outer:
                while (true) {
                    // Follows the same pattern as leaveElement for states 0, 1 and 3; state 2 has
                    // no case here and uses the inherited handling.
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue Outer;
                        case  1 :
                            attIdx = context.getAttribute("", "key");
                            if ((attIdx >= 0)) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            _getPackage().add(((com.elbedor.lib.xnl.jaxb.XNLPackage) spawnChildFromLeaveAttribute((((com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass = class$("com.elbedor.lib.xnl.jaxb.XNLPackage")):(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass))), 2, ___uri, ___local, ___qname)));
                            return ;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default:
                            break Outer;
                    }
                }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // Text follows the same state pattern; any RuntimeException raised while handling it
            // is passed to handleUnexpectedTextException instead of escaping.
            try {
                Outer:
                    while (true) {
                        switch (state) {
                            case  0 :
                                state = 3;
                                continue Outer;
                            case  1 :
                                attIdx = context.getAttribute("", "key");
                                if ((attIdx >= 0)) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                _getPackage().add(((com.elbedor.lib.xnl.jaxb.XNLPackage) spawnChildFromText((((com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass = class$("com.elbedor.lib.xnl.jaxb.XNLPackage")):(com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl.xnlPackageClass))), 2, value)));
                                return ;
                            case  3 :
                                revertToParentFromText(value);
                                return ;
                            default:
                                break Outer;
                        }
                    }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

    /**
     * Reports JAXBpackagesType as the interface this object stands for.
     */
    public java.lang.Class getPrimaryInterface() {
        return PRIMARY_INTERFACE_CLASS();
    }

    /**
     * Shared by all instances; set on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * The grammar is deserialized only on the first call, while each call wraps it in a new
     * document declaration object over that shared grammar.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if ((schemaFragment == null)) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Looks a class up by name and turns a missing class into NoClassDefFoundError, an Error, so
     * callers need no checked-exception handling; the original exception's message is kept.
     */
    static java.lang.Class class$(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

}
