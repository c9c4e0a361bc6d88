/*
 * Holds a cache setting with three optional values, allowcache, republish and interval, and
 * converts it to and from XML through a runtime serializer and an event-driven unmarshaller.
 * serializeBody writes each set value as a child element in no namespace, while the inner
 * Unmarshaller walks a small state machine over parse events and stores text straight into the
 * outer object's fields. A null field means "unset": it is skipped on output and reported false by
 * the isSet methods. Class objects and the validation grammar are resolved lazily on first use and
 * cached in static fields shared by all instances.
 */
package com.elbedor.lib.xnl.jaxb.impl;

import com.elbedor.lib.xnl.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.xnl.jaxb.impl.runtime.Util;
import com.elbedor.lib.xnl.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import javax.xml.bind.DatatypeConverter;

public class JAXBcacheTypeImpl implements com.elbedor.lib.xnl.jaxb.JAXBcacheType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null means absent; any non-null value, even an empty string, is written out as an element.
     */
    protected java.lang.String _Allowcache;
    /**
     * Kept as BigInteger so values of any size parse and print without overflow.
     */
    protected java.math.BigInteger _Interval;
    protected java.lang.String _Republish;
    /**
     * Resolved once while the class initializes. jaxbVersionClass has no initializer of its own,
     * so the class stored here during that step stays in place for later reads.
     */
    public final static java.lang.Class version = (com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.jaxbVersionClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.jaxbVersionClass = com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.loadClass("com.elbedor.lib.xnl.jaxb.impl.JAXBVersion")):com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.jaxbVersionClass;
    /**
     * Built on the first createRawValidator call and then reused by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class jaxbCacheTypeClass;

    /**
     * Loads the interface class on first call and caches it in jaxbCacheTypeClass, the same cache
     * getPrimaryInterface reads and fills.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.jaxbCacheTypeClass = (com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.jaxbCacheTypeClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.jaxbCacheTypeClass = com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.loadClass("com.elbedor.lib.xnl.jaxb.JAXBcacheType")):com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.jaxbCacheTypeClass;
    }

    public java.lang.String getAllowcache() {
        return _Allowcache;
    }

    public void setAllowcache(java.lang.String value) {
        _Allowcache = value;
    }

    public boolean isSetAllowcache() {
        return (_Allowcache!= null);
    }

    public void unsetAllowcache() {
        _Allowcache = null;
    }

    public java.math.BigInteger getInterval() {
        return _Interval;
    }

    public void setInterval(java.math.BigInteger value) {
        _Interval = value;
    }

    public boolean isSetInterval() {
        return (_Interval!= null);
    }

    public void unsetInterval() {
        _Interval = null;
    }

    public java.lang.String getRepublish() {
        return _Republish;
    }

    public void setRepublish(java.lang.String value) {
        _Republish = value;
    }

    public boolean isSetRepublish() {
        return (_Republish!= null);
    }

    public void unsetRepublish() {
        _Republish = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so parsed values go into this
     * object and not into a copy.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBcacheTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes children in the fixed order allowcache, republish, interval, whatever order they were
     * parsed in. For example, with only interval set to 42, the output is a single interval
     * element with text "42".
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        if (_Allowcache!= null) {
            context.startElement("", "allowcache");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure while printing a value goes to Util.handlePrintConversionException, so one
            // bad value does not skip endElement and leave the element open.
            try {
                context.text(_Allowcache, "Allowcache");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Republish!= null) {
            context.startElement("", "republish");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Republish, "Republish");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Interval!= null) {
            context.startElement("", "interval");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // printInteger gives the plain decimal form, for example BigInteger 1000 becomes
                // "1000".
                context.text(DatatypeConverter.printInteger(_Interval), "Interval");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * The type has no attributes and no namespace URIs of its own, so this and serializeURIs write
     * nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Shares the lazy cache with PRIMARY_INTERFACE_CLASS, so whichever runs first does the class
     * lookup.
     */
    public java.lang.Class getPrimaryInterface() {
        return com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.jaxbCacheTypeClass = (com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.jaxbCacheTypeClass == null)?(com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.jaxbCacheTypeClass = com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.loadClass("com.elbedor.lib.xnl.jaxb.JAXBcacheType")):com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.jaxbCacheTypeClass;
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // Resolves a class by name, turning a missing class into a NoClassDefFoundError
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States run as follows. State 0 sits between children. Entering interval goes to 5, its text
     * to 6, and its end back to 0. republish uses 1, 2, 0 and allowcache uses 3, 4, 0. Any other
     * event in state 0 hands control back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Allows a run to start from a state other than the default, for example 0 to resume
         * between children.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return JAXBcacheTypeImpl.this;
        }

        /**
         * Only state 0 accepts a child start tag. Children may come in any order and may repeat,
         * and a repeated child overwrites the earlier value. An unknown element in state 0 ends
         * this object's part of the parse.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int ___state = state;
            if (___state == 0) {
                if (("interval" == ___local)&&("" == ___uri)) {
                    // The attributes are pushed so that the matching popAttributes in leaveElement
                    // keeps the context stack balanced.
                    context.pushAttributes(__atts, true);
                    state = 5;
                    return ;
                } else {
                    if (("republish" == ___local)&&("" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return ;
                    } else {
                        if (("allowcache" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 3;
                            return ;
                        } else {
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                    }
                }
            } else {
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * The end tag is accepted only once the child's text has moved the state to 2, 4 or 6. An
         * empty child such as an interval with no text stays in state 5, so it falls through to
         * the superclass.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ___state = state;
            if (___state == 0) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            } else {
                // After a match it returns to state 0, ready for the next child. A name that does
                // not match the current state drops through to super.leaveElement.
                if (___state == 2) {
                    if (("republish" == ___local)&&("" == ___uri)) {
                        context.popAttributes();
                        state = 0;
                        return ;
                    }
                } else {
                    if (___state == 4) {
                        if (("allowcache" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                    } else {
                        if (___state == 6) {
                            if (("interval" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 0;
                                return ;
                            }
                        }
                    }
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * This type has no attributes. In state 0 an attribute event goes back to the parent, and
         * in any other state the superclass handles it.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ___state = state;
            if (___state == 0) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            } else {
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int ___state = state;
            if (___state == 0) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            } else {
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text is stored only in states 1, 3 and 5. Text arriving in states 2, 4 or 6 after the
         * value was taken is dropped without effect.
         */
        public void handleText(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                int ___state = state;
                if (___state == 0) {
                    revertToParentFromText(value);
                    return ;
                } else {
                    if (___state == 1) {
                        eatText3(value);
                        state = 2;
                        return ;
                    } else {
                        if (___state == 3) {
                            eatText2(value);
                            state = 4;
                            return ;
                        } else {
                            if (___state == 5) {
                                eatText1(value);
                                state = 6;
                                return ;
                            } else {
                                return ;
                            }
                        }
                    }
                }
            } catch (java.lang.RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so " 42 " becomes "42" and then
                // BigInteger 42. Non-numeric text goes to handleParseConversionException and
                // leaves _Interval unchanged.
                JAXBcacheTypeImpl.this._Interval = DatatypeConverter.parseInteger(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Strings are stored as received, with no whitespace collapsing, unlike interval.
                JAXBcacheTypeImpl.this._Allowcache = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                // Like allowcache, the raw text is kept as-is, and a later republish element
                // replaces it.
                JAXBcacheTypeImpl.this._Republish = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
