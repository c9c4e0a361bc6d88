/*
 * Holds one portlet entry with three attributes (id, removed and windowstate) and converts it to
 * and from XML attributes. The accessors track whether each value is present: removed through the
 * separate has_Removed flag, and the two strings through null. serializeAttributes writes these
 * values as attributes, and the element gets no body and no namespace declarations. The inner
 * Unmarshaller is a state machine driven by parse events from an UnmarshallingContext. It reads
 * id, then removed, then windowstate in that fixed order, writes straight into the enclosing
 * instance's fields, and in state 9 hands events back to the parent handler.
 */
package com.elbedor.portalnode.portalpages.impl;

import com.elbedor.portalnode.portalpages.JAXBportletType;
import com.elbedor.portalnode.portalpages.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portalpages.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portalpages.impl.runtime.Util;
import com.elbedor.portalnode.portalpages.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portalpages.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBportletTypeImpl implements JAXBportletType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public JAXBportletTypeImpl()
    {
        super();
    }

    /**
     * Separates "never set" from "set to false"; without it isRemoved could not fall back to its
     * default and serializeAttributes could not leave the attribute out.
     */
    protected boolean has_Removed;
    protected boolean _Removed;
    protected String _Windowstate;
    protected String _Id;

    public static final Class version = com.elbedor.portalnode.portalpages.impl.JAXBVersion.class;


    /**
     * Returns the same class as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        return JAXBportletType.class;
    }


    public boolean isRemoved()
    {
        if (!has_Removed)
        {
            // An unset flag yields the default parsed from "false" after passing through
            // installHook, so an unset value reads as false without touching _Removed.
            return javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.DatatypeConverterImpl.installHook("false"));
        }
        return _Removed;
    }

    public void setRemoved(boolean value)
    {
        _Removed = value;
        has_Removed = true;
    }

    public boolean isSetRemoved()
    {
        return has_Removed;
    }

    public void unsetRemoved()
    {
        // Only the flag is cleared; _Removed keeps its old value, but isRemoved and
        // serializeAttributes ignore it until setRemoved runs again.
        has_Removed = false;
    }

    public String getWindowstate()
    {
        if (_Windowstate == null)
        {
            // The default is returned but never stored, so isSetWindowstate stays false and no
            // windowstate attribute is written. For example, after unsetWindowstate the getter
            // gives "normal" while serialization emits nothing.
            return "normal";
        }
        return _Windowstate;
    }

    public void setWindowstate(String value)
    {
        // Passing null has the same effect as unsetWindowstate.
        _Windowstate = value;
    }

    public boolean isSetWindowstate()
    {
        return (_Windowstate!= null);
    }

    public void unsetWindowstate()
    {
        _Windowstate = null;
    }

    public String getId()
    {
        // Unlike windowstate, id has no default and comes back null when absent.
        return _Id;
    }

    public void setId(String value)
    {
        _Id = value;
    }

    public boolean isSetId()
    {
        return (_Id!= null);
    }

    public void unsetId()
    {
        _Id = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        // The new handler is bound to this instance, so the values it parses land in this object's
        // fields.
        return new Unmarshaller(context);
    }

    /**
     * Empty because this type carries only attributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The id attribute is started and ended on every call, whatever _Id holds. Conversion
        // errors go to Util.handlePrintConversionException, and endAttribute still runs
        // afterwards, so start and end stay paired.
        context.startAttribute("", "id");
        try {
            context.text(_Id, "Id");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();

        // Written only when explicitly set, so an implicit false default is left out of the
        // output.
        if (has_Removed)
        {
            context.startAttribute("", "removed");
            try
            {
                context.text(javax.xml.bind.DatatypeConverter.printBoolean(_Removed), "Removed");
            } catch (Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // A null window state is skipped here, so the "normal" default from the getter never
        // reaches the XML.
        if (_Windowstate != null)
        {
            context.startAttribute("", "windowstate");
            try
            {
                context.text(_Windowstate, "Windowstate");
            } catch (Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Nothing to declare: every attribute written above uses the empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface()
    {
        return JAXBportletType.class;
    }

    public DocumentDeclaration createRawValidator()
    {
        // The grammar is built once and kept in the static field; later calls reuse it and only
        // wrap it in a fresh REDocumentDeclaration.
        if (schemaFragment == null)
        {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

    /**
     * State machine that reads the id, removed and windowstate attributes.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * States used by the methods below: 0 expects id, 1 is inside id awaiting its text, and 2
         * has read it. 3, 4 and 5 do the same for removed, and 6, 7 and 8 for windowstate. 9 means
         * this element is finished.
         */
        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "----------");
        }

        /**
         * this(context) runs first, so the assignment overrides any state set during base
         * construction and lets a caller resume mid-sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        public Object owner()
        {
            // The enclosing portlet object that receives every parsed value.
            return JAXBportletTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // Attributes are pulled from the context's current attribute list rather than waiting
            // for attribute events. For example, with id="p1" windowstate="max", state 0 eats id
            // and goes to 3, finds no removed and goes to 6, eats windowstate and goes to 9, then
            // reverts to the parent.
            int attIdx;
            WHILE_LOOP: while (true)
            {
                switch (state)
                {
                    // removed is optional: found or not, the machine moves on to 6.
                    case  3:
                        attIdx = context.getAttribute("", "removed");
                        if (attIdx >= 0)
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue WHILE_LOOP;
                        }
                        state = 6;
                        continue WHILE_LOOP;
                    // windowstate is likewise optional and always leads to state 9.
                    case  6:
                        attIdx = context.getAttribute("", "windowstate");
                        if (attIdx >= 0)
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 9;
                            continue WHILE_LOOP;
                        }
                        state = 9;
                        continue WHILE_LOOP;
                    case  9:
                        // The incoming element is not part of this type, so the same event is
                        // passed to the parent handler and this handler stops.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0)
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                            continue WHILE_LOOP;
                        }
                        // With no id, the loop exits and the event goes to the base class, because
                        // id is the one attribute this machine cannot skip.
                        break;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatText1(String value)
            throws SAXException
        {
            try
            {
                // Whitespace is collapsed before parsing, and has_Removed is set only after
                // parseBoolean returns. An exception therefore leaves the flag as it was and
                // reaches handleParseConversionException.
                JAXBportletTypeImpl.this._Removed = javax.xml.bind.DatatypeConverter.parseBoolean(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
                JAXBportletTypeImpl.this.has_Removed = true;
            } catch (Exception e)
            {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try
            {
                // The collapsed text is stored as is; nothing checks it against a list of allowed
                // window states.
                JAXBportletTypeImpl.this._Windowstate = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e)
            {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try
            {
                // Collapsing trims and merges inner whitespace, for example "  p   1 " becomes "p
                // 1".
                JAXBportletTypeImpl.this._Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e)
            {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            // Repeats the attribute pulling from enterElement, so an element that closes right
            // after its attributes still has its values read before control returns to the parent.
            WHILE_LOOP: while (true)
            {
                switch (state)
                {
                    case  3:
                        attIdx = context.getAttribute("", "removed");
                        if (attIdx >= 0)
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue WHILE_LOOP;
                        }
                        state = 6;
                        continue WHILE_LOOP;
                    case  6:
                        attIdx = context.getAttribute("", "windowstate");
                        if (attIdx >= 0)
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 9;
                            continue WHILE_LOOP;
                        }
                        state = 9;
                        continue WHILE_LOOP;
                    case  9:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0)
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                            continue WHILE_LOOP;
                        }
                        break;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Path for attributes that arrive as separate events. The names are compared with ==,
            // which matches only when the context passes the same interned string instances as
            // these literals.
            WHILE_LOOP: while (true)
            {
                switch (state)
                {
                    case  9:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  6:
                        if (("windowstate" == ___local)&&("" == ___uri))
                        {
                            state = 7;
                            return ;
                        }
                        // Any attribute other than windowstate means this type is done, so the
                        // state jumps to 9 and the loop retries to hand the event to the parent.
                        state = 9;
                        continue WHILE_LOOP;
                    case  3:
                        if (("removed" == ___local)&&("" == ___uri))
                        {
                            state = 4;
                            return ;
                        }
                        // An attribute other than removed skips the optional removed step and is
                        // re-examined against windowstate.
                        state = 6;
                        continue WHILE_LOOP;
                    case  0:
                        if (("id" == ___local)&&("" == ___uri))
                        {
                            state = 1;
                            return ;
                        }
                        // In state 0 any attribute other than id goes to the base class.
                        break;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            WHILE_LOOP: while (true)
            {
                // States 2, 5 and 8 close the id, removed and windowstate attributes respectively
                // and advance. An unexpected name in those states falls through to the base class.
                switch (state)
                {
                    case  5:
                        if (("removed" == ___local)&&("" == ___uri))
                        {
                            state = 6;
                            return ;
                        }
                        break;
                    case  9:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  8:
                        if (("windowstate" == ___local)&&("" == ___uri))
                        {
                            state = 9;
                            return ;
                        }
                        break;
                    case  2:
                        if (("id" == ___local)&&("" == ___uri))
                        {
                            state = 3;
                            return ;
                        }
                        break;
                    case  6:
                        attIdx = context.getAttribute("", "windowstate");
                        if (attIdx >= 0)
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 9;
                            continue WHILE_LOOP;
                        }
                        state = 9;
                        continue WHILE_LOOP;
                    case  3:
                        attIdx = context.getAttribute("", "removed");
                        if (attIdx >= 0)
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue WHILE_LOOP;
                        }
                        state = 6;
                        continue WHILE_LOOP;
                    case  0:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0)
                        {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 3;
                            continue WHILE_LOOP;
                        }
                        break;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            // A RuntimeException thrown anywhere in the state handling is routed to
            // handleUnexpectedTextException with the offending text.
            try
            {
                WHILE_LOOP: while (true)
                {
                    switch (state)
                    {
                        case  9:
                            revertToParentFromText(value);
                            return ;
                        // States 1, 4 and 7 are inside an attribute, so the text is its value and
                        // goes to the matching eatText method.
                        case  7:
                            eatText2(value);
                            state = 8;
                            return ;
                        case  4:
                            eatText1(value);
                            state = 5;
                            return ;
                        case  6:
                            attIdx = context.getAttribute("", "windowstate");
                            if (attIdx >= 0)
                            {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 9;
                                continue WHILE_LOOP;
                            }
                            state = 9;
                            continue WHILE_LOOP;
                        case  3:
                            attIdx = context.getAttribute("", "removed");
                            if (attIdx >= 0)
                            {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue WHILE_LOOP;
                            }
                            state = 6;
                            continue WHILE_LOOP;
                        // States 2, 5 and 8 have already taken this attribute's value, so further
                        // text for it is dropped.
                        case  8:
                            return ;
                        case  5:
                            return ;
                        case  2:
                            return ;
                        case  0:
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0)
                            {
                                String v = context.eatAttribute(attIdx);
                                eatText3(v);
                                state = 3;
                                continue WHILE_LOOP;
                            }
                            // Unlike the other events, missing id text in state 0 returns quietly
                            // instead of going to the base class.
                            return ;
                        case  1:
                            eatText3(value);
                            state = 2;
                            return ;
                    }
                    break;
                }
                return ;
            } catch (RuntimeException e)
            {
                handleUnexpectedTextException(value, e);
                return ;
            }
        }

    }


}
