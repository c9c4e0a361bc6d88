/*
 * Holds one grid position: its id, an optional default window state, a list of allowed window
 * states and an optional portlets child. Null marks an absent scalar field or child, while the
 * list is reported as set through its modified flag. Output goes through serializeURIs,
 * serializeAttributes and serializeBody on an XMLSerializer, which writes attributes before the
 * body child. Input goes through the inner Unmarshaller, a state machine fed by element, attribute
 * and text events. It fills the enclosing instance's fields as allowedwindowstates,
 * defaultwindowstate and id are matched in that order, then hands a portlets element to a child
 * handler.
 */
package com.elbedor.portalnode.portalpages.impl;

import com.elbedor.portalnode.portalpages.JAXBportletsType;
import com.elbedor.portalnode.portalpages.JAXBpositionType;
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
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBpositionTypeImpl implements JAXBpositionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Stays null until something writes to it; the read accessors below treat null as an empty
     * list instead of creating one.
     */
    protected ListImpl _Allowedwindowstates;
    protected JAXBportletsType _Portlets;
    protected String _Defaultwindowstate;
    protected String _Id;
    public final static Class version = JAXBVersion.class;
    /**
     * Filled on the first createRawValidator call and shared by every instance afterwards.
     */
    private static Grammar schemaFragment;

    /**
     * Returns the same interface class that getPrimaryInterface reports.
     */
    private static final Class PRIMARY_INTERFACE_CLASS() {
        return JAXBpositionType.class;
    }

    /**
     * Gives writers (the setters and the unmarshaller's eatText3) a list that is never null,
     * creating an empty one on first use.
     */
    protected ListImpl _getAllowedwindowstates() {
        if (_Allowedwindowstates == null) {
            _Allowedwindowstates = new ListImpl(new ArrayList());
        }
        return _Allowedwindowstates;
    }

    /**
     * Returns a new array sized to the list, or an empty array when no list exists yet, so callers
     * never get null.
     */
    public String[] getAllowedwindowstates() {
        if (_Allowedwindowstates == null) {
            return new String[ 0 ] ;
        }
        return ((String[]) _Allowedwindowstates.toArray(new String[_Allowedwindowstates.size()]));
    }

    /**
     * With no list yet every index throws; otherwise an out-of-range index throws from the list's
     * get.
     */
    public String getAllowedwindowstates(int idx) {
        if (_Allowedwindowstates == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((String) _Allowedwindowstates.get(idx));
    }

    public int getAllowedwindowstatesLength() {
        if (_Allowedwindowstates == null) {
            return  0 ;
        }
        return _Allowedwindowstates.size();
    }

    /**
     * Replaces the contents: the list is created if needed and cleared, then the values are
     * appended in array order. A null array throws at values.length after the clear has already
     * run.
     */
    public void setAllowedwindowstates(String[] values) {
        _getAllowedwindowstates().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Allowedwindowstates.add(values[i]);
        }
    }

    /**
     * Precondition: the list must already exist, because this uses the field directly rather than
     * _getAllowedwindowstates. It returns the element previously at idx.
     */
    public String setAllowedwindowstates(int idx, String value) {
        return ((String) _Allowedwindowstates.set(idx, value));
    }

    /**
     * True only when the list exists and its modified flag is on. After unsetAllowedwindowstates
     * it reports false even though the list object remains.
     */
    public boolean isSetAllowedwindowstates() {
        return _Allowedwindowstates == null?false:_Allowedwindowstates.isModified();
    }

    /**
     * Clears the values and resets the modified flag, keeping the list object, so
     * isSetAllowedwindowstates reports false afterwards.
     */
    public void unsetAllowedwindowstates() {
        if (_Allowedwindowstates!= null) {
            _Allowedwindowstates.clear();
            _Allowedwindowstates.setModified(false);
        }
    }

    /**
     * Portlets that should be loaded into this position on the grid
     * 
     */
    public JAXBportletsType getPortlets() {
        return _Portlets;
    }

    /**
     * Portlets that should be loaded into this position on the grid
     * 
     */
    public void setPortlets(JAXBportletsType value) {
        _Portlets = value;
    }

    /**
     * Absence is stored as null, so setPortlets(null) and unsetPortlets leave the same state.
     */
    public boolean isSetPortlets() {
        return (_Portlets)!= null;
    }

    public void unsetPortlets() {
        _Portlets = null;
    }

    /**
     * The default window state for the portlet.
     * 
     */
    public String getDefaultwindowstate() {
        return _Defaultwindowstate;
    }

    /**
     * The default window state for the portlet.
     * 
     */
    public void setDefaultwindowstate(String value) {
        _Defaultwindowstate = value;
    }

    /**
     * Like the portlets check, an unset default window state is just null.
     */
    public boolean isSetDefaultwindowstate() {
        return (_Defaultwindowstate)!= null;
    }

    public void unsetDefaultwindowstate() {
        _Defaultwindowstate = null;
    }

    /**
     * Id of the position on the grid.
     * 
     */
    public String getId() {
        return _Id;
    }

    /**
     * Id of the position on the grid.
     * 
     */
    public void setId(String value) {
        _Id = value;
    }

    /**
     * The id is only recorded as present when non-null; unsetId and setId(null) are equivalent.
     */
    public boolean isSetId() {
        return (_Id)!= null;
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call makes a new handler bound to this instance, so the parsed values are written into
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBpositionTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the element content, which is only the portlets child when non-null. It is wrapped in
     * a portlets element with no namespace, and the child's URIs, attributes and body are emitted
     * in the order the serializer expects between start and end.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = (_Allowedwindowstates == null? 0 :_Allowedwindowstates.size());
        if ((_Portlets)!= null) {
            context.startElement("", "portlets");
            context.childAsURIs(((JAXBObject) _Portlets), "Portlets");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Portlets), "Portlets");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Portlets), "Portlets");
            context.endElement();
        }
    }

    /**
     * Writes up to three attributes in a fixed order: allowedwindowstates only when the list has
     * entries, defaultwindowstate only when non-null, and id in every case.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = (_Allowedwindowstates == null? 0 :_Allowedwindowstates.size());
        // Example: a list of two states gives one startAttribute, two text calls and one
        // endAttribute; a null or empty list writes no allowedwindowstates attribute at all.
        if (((_Allowedwindowstates == null? 0 :_Allowedwindowstates.size())>= 1)) {
            context.startAttribute("", "allowedwindowstates");
            do {
                if (idx1 == len1) {
                    break;
                }
                try {
                    // The index is advanced inside the get call, so even when text throws and the
                    // conversion handler returns, the loop still moves on and stops when idx1
                    // equals len1.
                    context.text(((String) _Allowedwindowstates.get((idx1 ++))), "Allowedwindowstates");
                    continue;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                    continue;
                }
            } while (true);
            context.endAttribute();
        }
        if ((_Defaultwindowstate)!= null) {
            context.startAttribute("", "defaultwindowstate");
            try {
                context.text(_Defaultwindowstate, "Defaultwindowstate");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Written whatever _Id holds, with no presence check unlike the two attributes above.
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
        int idx1 = 0;
        int len1 = (_Allowedwindowstates == null? 0 :_Allowedwindowstates.size());
        if (((_Allowedwindowstates == null? 0 :_Allowedwindowstates.size())>= 1)) {
            // Only steps idx1 up to len1 without calling the serializer, so the list contributes
            // no namespace declarations.
            do {
                if (idx1 == len1) {
                    break;
                }
                try {
                    idx1 ++;
                    continue;
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, context);
                    continue;
                }
            } while (true);
        }
    }

    public Class getPrimaryInterface() {
        return (JAXBpositionType.class);
    }

    /**
     * The grammar is built once and cached; each call still returns a new declaration that wraps
     * the shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 looks for allowedwindowstates, 1 and 2 read its text, 3 looks for
     * defaultwindowstate, 4 and 5 read it, 6 looks for id, 7 and 8 read it, 9 waits for an
     * optional portlets element, 10 is inside it, 11 follows the child handler, 12 returns events
     * to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-LL----------");
        }

        /**
         * Lets a caller resume at a chosen state after the normal constructor has run.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing instance.
         */
        public Object owner() {
            return (JAXBpositionTypeImpl.this);
        }

        /**
         * In every event method, a case that changes state and continues re-examines the same
         * event in the new state, return means the event was consumed, and break hands it to the
         * base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int AttIdx;
            do {
                switch (state) {
                    case  12 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    case  0 :
                        // A pending attribute is consumed and the current event replayed on the
                        // current handler, which lets attribute events drive states 1 and 2. With
                        // no such attribute the optional list is skipped and state moves to 3.
                        AttIdx = context.getAttribute("", "allowedwindowstates");
                        if (AttIdx >= 0) {
                            context.consumeAttribute(AttIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  9 :
                        // The == comparison on names only matches when the parser hands in the
                        // same String instances as these literals; equal but distinct strings take
                        // the else branch.
                        if ((("portlets" == ___local)&&("" == ___uri))) {
                            // The portlets attributes are pushed so the child handler can read
                            // them; leaveElement pops them again in state 11.
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return;
                        } else {
                            state = 12;
                            continue;
                        }
                    case  3 :
                        AttIdx = context.getAttribute("", "defaultwindowstate");
                        if (AttIdx >= 0) {
                            // eatAttribute returns the value directly, so defaultwindowstate is
                            // stored here without separate attribute events.
                            String v = context.eatAttribute(AttIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  10 :
                        if ((("portlet" == ___local)&&("" == ___uri))) {
                            // Both branches start the same child handler and pass 11, the state in
                            // which leaveElement expects the closing portlets tag.
                            _Portlets = ((JAXBportletsTypeImpl) spawnChildFromEnterElement((JAXBportletsTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                            return;
                        }
                        _Portlets = ((JAXBportletsTypeImpl) spawnChildFromEnterElement((JAXBportletsTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                        return;
                    case  6 :
                        AttIdx = context.getAttribute("", "id");
                        if (AttIdx >= 0) {
                            String v = context.eatAttribute(AttIdx);
                            eatText1(v);
                            state = 9;
                            continue;
                        }
                        // No id attribute is in the context, so the event goes to the base class.
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            } while(true);
        }

        /**
         * WhiteSpaceProcessor.collapse trims and folds inner runs of whitespace, e.g. "  pos   1 "
         * is stored as "pos 1"; conversion errors go to handleParseConversionException instead of
         * propagating.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapse and error routing as eatText1, but it stores the default window state.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Defaultwindowstate = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Follows the same state pattern as enterElement. Leaving in state 9 means no portlets
         * child appeared, so the handler finishes and passes the event up.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int AttIdx;
            do {
                switch (state) {
                    case  12 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        AttIdx = context.getAttribute("", "allowedwindowstates");
                        if (AttIdx >= 0) {
                            context.consumeAttribute(AttIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  9 :
                        state = 12;
                        continue;
                    case  3 :
                        AttIdx = context.getAttribute("", "defaultwindowstate");
                        if (AttIdx >= 0) {
                            String v = context.eatAttribute(AttIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  10 :
                        _Portlets = ((JAXBportletsTypeImpl) spawnChildFromLeaveElement((JAXBportletsTypeImpl.class), 11, ___uri, ___local, ___qname));
                        return;
                    case  6 :
                        AttIdx = context.getAttribute("", "id");
                        if (AttIdx >= 0) {
                            String v = context.eatAttribute(AttIdx);
                            eatText1(v);
                            state = 9;
                            continue;
                        }
                        break;
                    case  11 :
                        // The closing portlets tag restores the attributes pushed in state 10 and
                        // ends this position.
                        if ((("portlets" == ___local)&&("" == ___uri))) {
                            context.popAttributes();
                            state = 12;
                            return;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        /**
         * A matching attribute moves into its value-reading state 1, 4 or 7. A non-match for the
         * two optional attributes moves on to the next expected one, while a non-match at id goes
         * to the base class.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  12 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        if ((("allowedwindowstates" == ___local)&&("" == ___uri))) {
                            state = 1;
                            return;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  9 :
                        state = 12;
                        continue;
                    case  3 :
                        if ((("defaultwindowstate" == ___local)&&("" == ___uri))) {
                            state = 4;
                            return;
                        } else {
                            state = 6;
                            continue;
                        }
                    case  10 :
                        _Portlets = ((JAXBportletsTypeImpl) spawnChildFromEnterAttribute((JAXBportletsTypeImpl.class), 11, ___uri, ___local, ___qname));
                        return;
                    case  6 :
                        if ((("id" == ___local)&&("" == ___uri))) {
                            state = 7;
                            return;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        /**
         * States 2, 5 and 8 close their attributes and advance to 3, 6 and 9. States 0, 3 and 6
         * read values still pending in the context, as enterElement does.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int AttIdx;
            do {
                switch (state) {
                    case  12 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        AttIdx = context.getAttribute("", "allowedwindowstates");
                        if (AttIdx >= 0) {
                            context.consumeAttribute(AttIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        } else {
                            state = 3;
                            continue;
                        }
                    case  2 :
                        if ((("allowedwindowstates" == ___local)&&("" == ___uri))) {
                            state = 3;
                            return;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue;
                    case  3 :
                        AttIdx = context.getAttribute("", "defaultwindowstate");
                        if (AttIdx >= 0) {
                            String v = context.eatAttribute(AttIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  5 :
                        if ((("defaultwindowstate" == ___local)&&("" == ___uri))) {
                            state = 6;
                            return;
                        }
                        break;
                    case  6 :
                        AttIdx = context.getAttribute("", "id");
                        if (AttIdx >= 0) {
                            String v = context.eatAttribute(AttIdx);
                            eatText1(v);
                            state = 9;
                            continue;
                        }
                        break;
                    case  8 :
                        if ((("id" == ___local)&&("" == ___uri))) {
                            state = 9;
                            return;
                        }
                        break;
                    case  10 :
                        _Portlets = ((JAXBportletsTypeImpl) spawnChildFromLeaveAttribute((JAXBportletsTypeImpl.class), 11, ___uri, ___local, ___qname));
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            } while(true);
        }

        /**
         * Text in states 1 and 2 appends each chunk to the list, so several text events inside
         * allowedwindowstates add several entries; states 4 and 7 store a single value and move to
         * the closing state.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int AttIdx;
                do {
                    switch (state) {
                        case  12 :
                            revertToParentFromText(value);
                            return;
                        case  1 :
                            eatText3(value);
                            state = 2;
                            return;
                        case  2 :
                            eatText3(value);
                            state = 2;
                            return;
                        case  0 :
                            AttIdx = context.getAttribute("", "allowedwindowstates");
                            if (AttIdx >= 0) {
                                context.consumeAttribute(AttIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            } else {
                                state = 3;
                                continue;
                            }
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return;
                        case  9 :
                            state = 12;
                            continue;
                        case  3 :
                            AttIdx = context.getAttribute("", "defaultwindowstate");
                            if (AttIdx >= 0) {
                                String v = context.eatAttribute(AttIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  7 :
                            eatText1(value);
                            state = 8;
                            return;
                        case  10 :
                            _Portlets = ((JAXBportletsTypeImpl) spawnChildFromText((JAXBportletsTypeImpl.class), 11, value));
                            return;
                        case  6 :
                            AttIdx = context.getAttribute("", "id");
                            if (AttIdx >= 0) {
                                String v = context.eatAttribute(AttIdx);
                                eatText1(v);
                                state = 9;
                                continue;
                            }
                            return;
                        default:
                            return;
                    }
                } while(true);
            } catch (RuntimeException e) {
                // Any RuntimeException raised while handling the text goes to
                // handleUnexpectedTextException instead of escaping to the caller.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Appends the collapsed value through _getAllowedwindowstates, so the first allowed state
         * creates the list.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _getAllowedwindowstates().add(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
