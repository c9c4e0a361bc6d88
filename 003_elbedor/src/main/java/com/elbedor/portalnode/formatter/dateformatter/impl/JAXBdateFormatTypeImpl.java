/*
 * Models a date-format definition: an optional defaultdate and defaulttime string, an id, and an
 * ordered list of date and time child elements, read from and written to XML through a JAXB-RI
 * style runtime. The outer class keeps these values behind get/set/isSet/unset accessors, and its
 * serialize methods write its own attributes first and then hand every list entry to the
 * serializer in list order. Its Unmarshaller is a state machine that consumes the three attributes
 * in a fixed order and then spawns a DateImpl or TimeImpl handler for each child element,
 * appending the new child to the list. DateImpl and TimeImpl wrap the content they inherit from
 * JAXBdateOrTimeTypeImpl in a date or a time element and hand their language attribute to the
 * inherited unmarshaller. Class objects and validation grammars are resolved on first use and
 * cached in static fields shared by every instance.
 */
package com.elbedor.portalnode.formatter.dateformatter.impl;

import com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.Util;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.SAXException;

/**
 * Data object for the date-format element and the owner of its unmarshalling handler; it also acts
 * as the serializable and validatable node for the runtime, which is why it implements the
 * marshalling and validation interfaces next to the public JAXBdateFormatType interface.
 */
public  class JAXBdateFormatTypeImpl implements JAXBdateFormatType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Raw value of the defaultdate attribute, stored unchanged; null means the attribute is unset
     * and serializeAttributes omits it.
     */
    protected String _Defaultdate;
    /**
     * Ordered DateImpl/TimeImpl children; stays null until _getDateOrTime is first called, and
     * every reader treats null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _DateOrTime;
    /**
     * Raw value of the defaulttime attribute, stored unchanged; null means unset and the attribute
     * is not written.
     */
    protected String _Defaulttime;
    /**
     * Value of the id attribute; the unmarshaller stores it with whitespace collapsed, while setId
     * stores the argument as given.
     */
    protected String _Id;

    // Lazily resolved classes, cached by class$
    static java.lang.Class jaxbVersionClass;
    /**
     * Each of these caches is filled by the first ternary that finds it null; getPrimaryInterface
     * and PRIMARY_INTERFACE_CLASS share dateFormatTypeClass, so whichever runs first fills it for
     * both.
     */
    static java.lang.Class dateFormatTypeClass;
    static java.lang.Class dateFormatTypeDateClass;
    static java.lang.Class dateFormatTypeTimeClass;
    static java.lang.Class dateImplClass;
    static java.lang.Class timeImplClass;

    /**
     * Resolved while this class initializes; if the named class cannot be loaded, class$ throws
     * NoClassDefFoundError and initialization of this class fails with it.
     */
    public final static java.lang.Class version = jaxbVersionClass == null ? (jaxbVersionClass = class$( "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBVersion")) : jaxbVersionClass;

    /**
     * Same lookup as getPrimaryInterface, kept as a private static helper; it fills the shared
     * dateFormatTypeClass cache if it is still empty.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
    {
        return (dateFormatTypeClass == null) ? (dateFormatTypeClass = com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.class$( "com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType")):dateFormatTypeClass;
    }

    public java.lang.String getDefaultdate()
    {
        return _Defaultdate;
    }

    public void setDefaultdate(java.lang.String value)
    {
        _Defaultdate = value;
    }

    /**
     * Presence is judged only by null, so an empty string set here still counts as set and is
     * serialized as an empty attribute.
     */
    public boolean isSetDefaultdate()
    {
        return(_Defaultdate!= null);
    }

    public void unsetDefaultdate()
    {
        _Defaultdate = null;
    }

    /**
     * Creates the backing list on demand so that callers which add entries never see null;
     * read-only accessors avoid calling this, so reading alone never allocates.
     */
    protected com.sun.xml.bind.util.ListImpl _getDateOrTime()
    {
        if(_DateOrTime == null)
        {
            _DateOrTime = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _DateOrTime;
    }

    /**
     * Returns a new array each call; changing the array does not change the stored list, and with
     * no list yet the result is a zero-length array.
     */
    public com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType[] getDateOrTime()
    {
        if(_DateOrTime == null)
        {
            return new com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType[ 0 ];
        } else
        {
            // The typed array passed to toArray is sized to the list, so the list fills it and the
            // cast to JAXBdateOrTimeType[] holds.
            return(com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType[]) _DateOrTime.toArray(new com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType[ _DateOrTime.size()] );
        }
    }

    /**
     * When the list was never created no index is valid, so this throws the same
     * IndexOutOfBoundsException an empty list would; otherwise the index is checked by the list's
     * get.
     */
    public com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType getDateOrTime(int idx)
    {
        if(_DateOrTime == null)
        {
            throw new java.lang.IndexOutOfBoundsException();
        } else
        {
            return(com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType) _DateOrTime.get(idx);
        }
    }

    /**
     * Reports 0 for a list that was never created without creating it, so the length can be read
     * without side effects.
     */
    public int getDateOrTimeLength()
    {
        if(_DateOrTime == null)
        {
            return 0;
        } else
        {
            return _DateOrTime.size();
        }
    }

    /**
     * Replaces the whole content: the list is created if needed, cleared, then each element of
     * values is appended in array order; values must be non-null, and null entries are appended as
     * they are.
     */
    public void setDateOrTime(com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType[] values)
    {
        _getDateOrTime().clear();
        int i = 0;
        for(int len = values.length; i < len; i++)
        {
            _DateOrTime.add(values[i]);
        }

    }

    /**
     * Replaces one entry and returns the entry it displaced, as List.set does; the index must
     * already exist in the list.
     */
    public com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType setDateOrTime(int idx, com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType value)
    {
        return(com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType) _DateOrTime.set(idx, value);
    }

    /**
     * Uses the list's modified flag rather than its size, so the answer depends on whether the
     * list has been changed since the flag was last reset, not on whether it holds entries.
     */
    public boolean isSetDateOrTime()
    {
        return(_DateOrTime == null)?false:_DateOrTime.isModified();
    }

    /**
     * Does nothing if the list was never created; otherwise it empties the list and resets its
     * modified flag.
     */
    public void unsetDateOrTime()
    {
        if(_DateOrTime != null)
        {
            _DateOrTime.clear();
            // Clearing marks the list as modified, so the flag is reset afterwards to make
            // isSetDateOrTime report false after an unset.
            _DateOrTime.setModified(false);
        }
    }

    public java.lang.String getDefaulttime()
    {
        return _Defaulttime;
    }

    public void setDefaulttime(java.lang.String value)
    {
        _Defaulttime = value;
    }

    public boolean isSetDefaulttime()
    {
        return(_Defaulttime!= null);
    }

    public void unsetDefaulttime()
    {
        _Defaulttime = null;
    }

    public java.lang.String getId()
    {
        return _Id;
    }

    public void setId(java.lang.String value)
    {
        _Id = value;
    }

    public boolean isSetId()
    {
        return(_Id!= null);
    }

    public void unsetId()
    {
        _Id = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, starting in state 0, so parsed
     * attributes and children are written into this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes only the children: each list entry is serialized as a full element in list order, for
     * example [date, time, date] yields three elements in that order; this object's own attributes
     * are written by serializeAttributes.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx2 = 0;
        int len2 = _DateOrTime == null?0:_DateOrTime.size();
        while(idx2!= len2)
        {
            // The post-increment reads the current entry and advances the index in one step; the
            // loop ends when the index reaches the size captured before the loop.
            context.childAsBody((com.sun.xml.bind.JAXBObject) _DateOrTime.get(idx2++), "DateOrTime");
        }
    }

    /**
     * Writes defaultdate and defaulttime only when non-null, then always starts the id attribute,
     * and finally offers each child a chance to add attributes to this element.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx2 = 0;
        int len2 = _DateOrTime == null?0:_DateOrTime.size();
        // A conversion failure while printing a value goes to Util.handlePrintConversionException,
        // and endAttribute is still called afterwards, so the serializer's start/end attribute
        // calls stay paired.
        if(_Defaultdate != null)
        {
            context.startAttribute("", "defaultdate");
            try
            {
                context.text(_Defaultdate, "Defaultdate");
            }
            catch(java.lang.Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if(_Defaulttime != null)
        {
            context.startAttribute("", "defaulttime");
            try
            {
                context.text(_Defaulttime, "Defaulttime");
            }
            catch(java.lang.Exception e)
            {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Unlike the two optional attributes above, id has no null check and is started on every
        // call.
        context.startAttribute("", "id");
        try
        {
            context.text(_Id, "Id");
        }
        catch(java.lang.Exception e)
        {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        // DateImpl and TimeImpl leave their serializeAttributes empty, so for those children this
        // loop adds no attributes to this element; their own attributes are written inside their
        // elements by serializeBody.
        while(idx2!= len2)
        {
            context.childAsAttributes((com.sun.xml.bind.JAXBObject)_DateOrTime.get(idx2++), "DateOrTime");
        }
    }

    /**
     * Namespace declarations come only from the children; this class itself writes none.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx2 = 0;
        int len2 = _DateOrTime == null?0:_DateOrTime.size();
        while(idx2!= len2)
        {
            context.childAsURIs((com.sun.xml.bind.JAXBObject) _DateOrTime.get(idx2++), "DateOrTime");
        }
    }

    /**
     * Identifies the public interface this implementation stands for, resolving it by name once
     * and caching the Class in dateFormatTypeClass.
     */
    public java.lang.Class getPrimaryInterface()
    {
        return(dateFormatTypeClass == null)?(dateFormatTypeClass = com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.class$( "com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType")):dateFormatTypeClass;
    }

    /**
     * Grammar shared by all instances of this class; filled on the first createRawValidator call
     * and reused afterwards.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Deserializes the grammar only once, on the first call, then wraps the cached grammar in a
     * new REDocumentDeclaration on every call so each validator gets its own declaration object.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
    {
        if(schemaFragment == null)
        {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Loads a class by name for the caches above.
     */
    static java.lang.Class class$(java.lang.String className)
    {
        try
        {
            return java.lang.Class.forName(className);
        }
        catch(java.lang.ClassNotFoundException x1)
        {
            // The checked ClassNotFoundException is rethrown as the unchecked
            // NoClassDefFoundError, so static initializers and the ternary expressions can call
            // this without a try block.
            throw new NoClassDefFoundError(x1.getMessage());
        }
    }

    // States: 0-2 defaultdate attribute, 3-5 defaulttime attribute, 6-8 id attribute, 9-10 date/time children
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller( UnmarshallingContext context )
        {
            super( context, "-----------" );
        }
        
        /**
         * Lets a handler start in a given state instead of 0 while keeping all setup in the public
         * constructor.
         */
        protected Unmarshaller( UnmarshallingContext context, int startState )
        {
            this( context );
            state = startState;
        }

        /**
         * The enclosing JAXBdateFormatTypeImpl is the object into which every value this handler
         * parses is stored.
         */
        public java.lang.Object owner()
        {
            return JAXBdateFormatTypeImpl.this;
        }

        /**
         * Before a child element can be matched, the three attributes are drained from the context
         * in the order defaultdate, defaulttime, id; each `continue` re-dispatches the same event
         * in the new state. Example with defaultdate="d" and id="i" followed by a date child:
         * state 0 stores "d" and moves to 3, state 3 finds no defaulttime and moves to 6, state 6
         * stores "i" and moves to 9, and state 9 spawns a DateImpl handler.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws SAXException
        {
            int attIdx;
            // The loop runs until a case returns or breaks; a break leaves the switch and passes
            // the event to the superclass handler.
            while(true)
            {
                switch(state)
                {
                // getAttribute returns a negative index when the attribute is absent, so a missing
                // defaultdate only advances the state.
                case 0:
                    attIdx = context.getAttribute("", "defaultdate");
                    if(attIdx >= 0)
                    {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        continue;
                    }
                    state = 3;
                    continue;

                case 3:
                    attIdx = context.getAttribute("", "defaulttime");
                    if(attIdx >= 0)
                    {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText3(v);
                        state = 6;
                        continue;
                    }
                    state = 6;
                    continue;

                case 6:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 9;
                        continue;
                    }
                    // Reached when no id attribute is left to consume; the element event then goes
                    // to the superclass handler instead of to child matching.
                    break;

                // The names are compared with ==, so a match needs the same String instances as
                // the literals; the incoming names must therefore be interned, as string literals
                // are.
                case 9:
                    if("date" == ___local && "" == ___uri)
                    {
                        // The child class is resolved through the shared cache, and the spawned
                        // handler returns to state 10, so the parent adds the new child at once
                        // and resumes child matching when the child element ends.
                        _getDateOrTime().add((com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.DateImpl) spawnChildFromEnterElement((com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.dateImplClass == null) ? (com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.dateImplClass = class$( "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl$DateImpl")):com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.dateImplClass, 10, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if("time" == ___local && "" == ___uri)
                    {
                        _getDateOrTime().add((com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.TimeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.timeImplClass == null) ? (com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.timeImplClass = class$( "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl$TimeImpl")):com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.timeImplClass, 10, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    // An element that is neither date nor time moves to state 10, which gives it
                    // back to the parent handler; this lets the element have zero children.
                    state = 10;
                    continue;

                // Loops over repeated children: each further date or time is appended in document
                // order, and anything else ends this element by reverting to the parent handler.
                case 10:
                    if("date" == ___local && "" == ___uri)
                    {
                        _getDateOrTime().add((com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.DateImpl) spawnChildFromEnterElement((com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.dateImplClass == null) ? (com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.dateImplClass = class$( "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl$DateImpl")):com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.dateImplClass, 10, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    if("time" == ___local && "" == ___uri)
                    {
                        _getDateOrTime().add((com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.TimeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.timeImplClass == null) ? (com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.timeImplClass = class$( "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl$TimeImpl")):com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.timeImplClass, 10, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    // Hands the unrecognized element back to the parent handler, which ends this
                    // handler's part of the parse.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;

                default:
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Stores the defaultdate value exactly as received, with no whitespace processing.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try
            {
                JAXBdateFormatTypeImpl.this._Defaultdate = value;
            }
            catch(java.lang.Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores id after WhiteSpaceProcessor.collapse, which trims the value and shrinks inner
         * whitespace runs to one space, so " a   b " becomes "a b".
         */
        private void eatText2(java.lang.String value)
            throws SAXException
        {
            try
            {
                JAXBdateFormatTypeImpl.this._Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            }
            catch(java.lang.Exception e)
            {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the defaulttime value exactly as received, with no whitespace processing.
         */
        private void eatText3(java.lang.String value)
            throws SAXException
        {
            try
            {
                JAXBdateFormatTypeImpl.this._Defaulttime = value;
            }
            catch(java.lang.Exception e)
            {
                handleParseConversionException(e);
            }
        }

       /**
        * The closing tag can arrive while attributes are still unread, for example when the
        * element has no children, so states 0, 3 and 6 drain defaultdate, defaulttime and id here
        * just as enterElement does.
        */
       public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            int attIdx;
            do {
                switch (this.state) {
                    case 0:
                        attIdx = this.context.getAttribute("", "defaultdate");
                        if (attIdx >= 0) {
                            String v = this.context.eatAttribute(attIdx);
                            this.eatText1(v);
                            this.state = 3;
                            continue;
                        }
                        this.state = 3;
                        continue;
                    case 3:
                        attIdx = this.context.getAttribute("", "defaulttime");
                        if (attIdx >= 0) {
                            String v = this.context.eatAttribute(attIdx);
                            this.eatText3(v);
                            this.state = 6;
                            continue;
                        }
                        this.state = 6;
                        continue;
                    case 6:
                        attIdx = this.context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = this.context.eatAttribute(attIdx);
                            this.eatText2(v);
                            this.state = 9;
                            continue;
                        }
                        // When no id is left in state 6, the end tag goes to the superclass
                        // handler.
                        break;
                    // With no child seen, state 9 moves to 10 so that the end tag is handled by
                    // the revert below.
                    case 9:
                        this.state = 10;
                        continue;
                    // Hands the end tag to the parent handler, which finishes this object.
                    case 10:
                        this.revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }
       

        /**
         * Attribute events drive states 1, 4 and 7: a matching name moves to the state that waits
         * for the attribute's text, and a non-matching name skips ahead to the next expected
         * attribute.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            while(true)
            {
                switch(state)
                {
                // Example: enterAttribute("defaultdate") moves 0 to 1, handleText stores the value
                // and moves to 2, and leaveAttribute moves 2 to 3.
                case 0:
                    if("defaultdate" == ___local && "" == ___uri)
                    {
                        state = 1;
                        return;
                    }
                    state = 3;
                    continue;

                case 3:
                    if("defaulttime" == ___local && "" == ___uri)
                    {
                        state = 4;
                        return;
                    }
                    state = 6;
                    continue;

                case 6:
                    if("id" == ___local && "" == ___uri)
                    {
                        state = 7;
                        return;
                    }
                    // In state 6 a name other than id goes to the superclass handler.
                    break;

                // An attribute event after the id step goes through state 10 and is then handed
                // back to the parent handler.
                case 9:
                    state = 10;
                    continue;

                case 10:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Completes the enter/text/leave cycle for one attribute: states 2, 5 and 8 accept only
         * the matching closing name and then advance to the next attribute's starting state;
         * states 0, 3 and 6 drain attributes still waiting in the context.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws SAXException
        {
            int attIdx;
            while(true)
            {
                switch(state)
                {
                case 0:
                    attIdx = context.getAttribute("", "defaultdate");
                    if(attIdx >= 0)
                    {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText1(v);
                        state = 3;
                        continue;
                    }
                    state = 3;
                    continue;

                // Closes defaultdate; a different name in this state goes to the superclass
                // handler.
                case 2:
                    if("defaultdate" == ___local && "" == ___uri)
                    {
                        state = 3;
                        return;
                    }
                    break;

                case 3:
                    attIdx = context.getAttribute("", "defaulttime");
                    if(attIdx >= 0)
                    {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText3(v);
                        state = 6;
                        continue;
                    }
                    state = 6;
                    continue;

                // Closes defaulttime and moves on to the id step.
                case 5:
                    if("defaulttime" == ___local && "" == ___uri)
                    {
                        state = 6;
                        return;
                    }
                    break;

                // As in leaveElement, a missing id leads to a break and the superclass handler.
                case 6:
                    attIdx = context.getAttribute("", "id");
                    if(attIdx >= 0)
                    {
                        java.lang.String v = context.eatAttribute(attIdx);
                        eatText2(v);
                        state = 9;
                        continue;
                    }
                    break;

                // Closes id; state 9 then accepts children or, through state 10, hands events back
                // to the parent.
                case 8:
                    if("id" == ___local && "" == ___uri)
                    {
                        state = 9;
                        return;
                    }
                    break;

                case 9:
                    state = 10;
                    continue;

                case 10:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

    	/**
    	 * Text is an attribute value in states 1, 4 and 7; in states 0, 3 and 6 any attributes
    	 * still pending are drained first. A RuntimeException thrown while handling text goes to
    	 * handleUnexpectedTextException.
    	 */
    	public void handleText(String value) throws SAXException { try {
			int attIdx;
			while (true) {
				switch (this.state) {
				case 0:
					attIdx = this.context.getAttribute("", "defaultdate");
					if (attIdx >= 0) {
						String v = this.context.eatAttribute(attIdx);
						this.eatText1(v);
						this.state = 3;
						continue;
					}

					this.state = 3;
					continue;
				// Value of the defaultdate attribute that enterAttribute opened; state 2 then
				// waits for the matching leaveAttribute.
				case 1:
					this.eatText1(value);
					this.state = 2;
					return;
				case 3:
					attIdx = this.context.getAttribute("", "defaulttime");
					if (attIdx >= 0) {
						String v = this.context.eatAttribute(attIdx);
						this.eatText3(v);
						this.state = 6;
						continue;
					}

					this.state = 6;
					continue;
				// Value of the defaulttime attribute; state 5 waits for its leaveAttribute.
				case 4:
					this.eatText3(value);
					this.state = 5;
					return;
				// Unlike the other handler methods, a missing id here ends processing of the text
				// quietly instead of passing it to the superclass handler.
				case 6:
					attIdx = this.context.getAttribute("", "id");
					// A negative index means id is not among the remaining attributes.
					if (attIdx < 0) {
						return;
					}

					String v = this.context.eatAttribute(attIdx);
					this.eatText2(v);
					this.state = 9;
					continue;
				// Value of the id attribute, stored with whitespace collapsed by eatText2; state 8
				// waits for its leaveAttribute.
				case 7:
					this.eatText2(value);
					this.state = 8;
					return;
				case 9:
					this.state = 10;
					continue;
				// Text after the children belongs to the parent, so it is handed back.
				case 10:
					this.revertToParentFromText(value);
					return;
				default:
					return;
				}
			}
		} catch (RuntimeException e) {
			// Runtime failures while handling text are reported through the handler's
			// unexpected-text path rather than propagated unchanged.
			this.handleUnexpectedTextException(value, e);
			return;
		}
        }

    }


    /**
     * A time child element: the inherited JAXBdateOrTimeTypeImpl content wrapped in its own time
     * element, with a handler that checks the element name and passes the language attribute to
     * the inherited unmarshaller.
     */
    public static class TimeImpl extends JAXBdateOrTimeTypeImpl
        implements JAXBdateFormatType.Time, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

       
        /**
         * Uses the same cache field as the outer class's version, so whichever class initializes
         * first fills it for both.
         */
        public final static java.lang.Class version = com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.jaxbVersionClass == null ? (com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.jaxbVersionClass = com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.class$( "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBVersion")) : com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.jaxbVersionClass;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
        {
            return(dateFormatTypeTimeClass == null)?(dateFormatTypeTimeClass = com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.class$( "com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType$Time")):dateFormatTypeTimeClass;
        }

        /**
         * Namespace part of this element's name, matching the namespace passed to startElement in
         * serializeBody and checked by the parent unmarshaller.
         */
        public java.lang.String ____jaxb_ri____getNamespaceURI()
        {
            return "";
        }

        public java.lang.String ____jaxb_ri____getLocalName()
        {
            return "time";
        }

        /**
         * Fresh handler starting at state 0, bound to this TimeImpl.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
        {
            return new com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.TimeImpl.Unmarshaller(context);
        }

        /**
         * Calls on the serializer must follow this order: namespace URIs, endNamespaceDecls,
         * attributes, endAttributes, body, endElement; each part comes from the inherited
         * superclass methods, so the time element wraps all inherited content.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "time");
            // super is called explicitly because this class overrides serializeURIs and
            // serializeAttributes with empty bodies; calling the overrides here would write
            // nothing.
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty so that the parent's childAsAttributes pass adds nothing to the enclosing
         * element; the real attributes are written inside serializeBody.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Left empty for the same reason: namespace declarations are written by serializeBody
         * inside this element.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Identifies the public Time interface, cached in dateFormatTypeTimeClass on first lookup.
         */
        public java.lang.Class getPrimaryInterface()
        {
            return(dateFormatTypeTimeClass == null)?(dateFormatTypeTimeClass = com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.class$( "com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType$Time")):dateFormatTypeTimeClass;
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Same lazy pattern as the outer class, but with a separate static grammar cache that only
         * TimeImpl uses.
         */
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
        {
            if(schemaFragment == null)
            {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Four-state handler: 0 expects the opening time tag, 1 passes the language attribute to a
         * spawned handler, 2 waits for the closing tag, and 3 hands every later event back to the
         * parent.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context)
            {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState)
            {
                this(context);
                state = startState;
            }

            public java.lang.Object owner()
            {
                return TimeImpl.this;
            }

            /**
             * In state 1 an element event cannot be handled here; if a language attribute is still
             * pending, it is consumed and the event is re-sent to whatever handler is current.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws SAXException
            {
                int attIdx;
                switch(state)
                {
                // Receives the time tag itself, because the parent spawned this handler from that
                // same enterElement event.
                case 0:
                    if("time" == ___local && "" == ___uri)
                    {
                        // Makes the element's attributes available to getAttribute and
                        // consumeAttribute; leaveElement in state 2 pops them again, so each push
                        // is paired with one pop.
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    }
                    break;

                // Example: <time language="x"><...> reaches this state with language still
                // pending, so it is consumed first and the nested element goes to the handler that
                // consuming it made current.
                case 1:
                    attIdx = context.getAttribute("", "language");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        // The event is re-sent instead of handled here, because consuming the
                        // attribute can switch the current handler, for example to the one spawned
                        // in enterAttribute state 1.
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                // After the closing time tag, any element belongs to the parent.
                case 3:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;

                default:
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * The closing tag is accepted only in state 2; in state 1 a pending language attribute
             * is consumed first and the end tag goes to the current handler.
             */
            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                int attIdx;
                switch(state)
                {
                case 1:
                    attIdx = context.getAttribute("", "language");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // Reached after the spawned handler for language returns to this handler.
                case 2:
                    if("time" == ___local && "" == ___uri)
                    {
                        // Undoes the pushAttributes from state 0 before leaving, so the parent
                        // sees its own attribute set again.
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;

                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Only language is accepted, and only in state 1; any other attribute goes to the
             * superclass handler.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                switch(state)
                {
                // The attribute is parsed by the inherited JAXBdateOrTimeTypeImpl handler, bound
                // to this same object so the value is stored on this TimeImpl; that handler
                // returns to state 2.
                case 1:
                    if("language" == ___local && "" == ___uri)
                    {
                        // The cast selects the superclass's inner Unmarshaller rather than this
                        // class's own.
                        JAXBdateOrTimeTypeImpl.Unmarshaller tmpHandler = ((JAXBdateOrTimeTypeImpl) TimeImpl.this).new Unmarshaller(context);
                        spawnHandlerFromEnterAttribute(tmpHandler, 2, ___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Mirrors leaveElement state 1: a pending language attribute is consumed and the event
             * is re-sent to the current handler.
             */
            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                int attIdx;
                switch(state)
                {
                case 1:
                    attIdx = context.getAttribute("", "language");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text is expected only through the language attribute; in state 1 it is sent to the
             * current handler after that attribute is consumed, and in other states other than 3
             * it is ignored here.
             */
            public void handleText(java.lang.String value)
                throws SAXException
            {
                try
                {
                    switch(state)
                    {
                    // Without a pending language attribute, the text is dropped silently.
                    case 1:
                        int attIdx = context.getAttribute("", "language");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                        }
                        break;

                    case 3:
                        revertToParentFromText(value);
                        return;
                    }
                }
                catch(java.lang.RuntimeException e)
                {
                    handleUnexpectedTextException(value, e);
                }
            }

        }


    }


    /**
     * A date child element, built the same way as TimeImpl but with the element name date and its
     * own class caches and grammar cache.
     */
    public static class DateImpl extends JAXBdateOrTimeTypeImpl
        implements JAXBdateFormatType.Date, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

       
        public final static java.lang.Class version = com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.jaxbVersionClass == null ? (com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.jaxbVersionClass = com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.class$( "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBVersion")) : com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.jaxbVersionClass;

        private final static java.lang.Class PRIMARY_INTERFACE_CLASS()
        {
            return(dateFormatTypeDateClass == null)?(dateFormatTypeDateClass = com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.class$( "com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType$Date")):dateFormatTypeDateClass;
        }

        /**
         * Namespace part of this element's name, the same one serializeBody writes and the parent
         * unmarshaller checks.
         */
        public java.lang.String ____jaxb_ri____getNamespaceURI()
        {
            return "";
        }

        public java.lang.String ____jaxb_ri____getLocalName()
        {
            return "date";
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
        {
            return new com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.DateImpl.Unmarshaller(context);
        }

        /**
         * Same order of serializer calls as TimeImpl.serializeBody, with the date element wrapping
         * the inherited content.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "date");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty so that the parent's childAsAttributes pass adds nothing; this element's
         * attributes are written inside serializeBody.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public java.lang.Class getPrimaryInterface()
        {
            return(dateFormatTypeDateClass == null)?(dateFormatTypeDateClass = com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.class$( "com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType$Date")):dateFormatTypeDateClass;
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        public com.sun.msv.verifier.DocumentDeclaration createRawValidator()
        {
            if(schemaFragment == null)
            {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        /**
         * Same four states as the TimeImpl handler, matching the date element instead of time.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context)
            {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState)
            {
                this(context);
                state = startState;
            }

            public java.lang.Object owner()
            {
                return DateImpl.this;
            }

            /**
             * State 0 takes the opening date tag and pushes its attributes; state 1 consumes a
             * pending language attribute and re-sends the event to the current handler.
             */
            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws SAXException
            {
                int attIdx;
                switch(state)
                {
                case 0:
                    if("date" == ___local && "" == ___uri)
                    {
                        context.pushAttributes(__atts, true);
                        state = 1;
                        return;
                    }
                    break;

                // The event is re-sent after consumeAttribute because consuming the attribute can
                // switch the current handler.
                case 1:
                    attIdx = context.getAttribute("", "language");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    break;

                case 3:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;

                default:
                    break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                int attIdx;
                switch(state)
                {
                case 1:
                    attIdx = context.getAttribute("", "language");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                // Pops the attributes pushed in state 0 once the language handler has returned
                // here.
                case 2:
                    if("date" == ___local && "" == ___uri)
                    {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;

                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * language is parsed by the inherited JAXBdateOrTimeTypeImpl handler bound to this
             * DateImpl, which returns to state 2.
             */
            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                switch(state)
                {
                // Any other attribute name, or language outside state 1, goes to the superclass
                // handler.
                case 1:
                    if("language" == ___local && "" == ___uri)
                    {
                        JAXBdateOrTimeTypeImpl.Unmarshaller tmpHandler = ((JAXBdateOrTimeTypeImpl) DateImpl.this).new Unmarshaller(context);
                        spawnHandlerFromEnterAttribute(tmpHandler, 2, ___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws SAXException
            {
                int attIdx;
                switch(state)
                {
                case 1:
                    attIdx = context.getAttribute("", "language");
                    if(attIdx >= 0)
                    {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    break;

                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;

                default:
                    break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text reaches the spawned language handler only while language is pending in state 1;
             * in state 3 it goes to the parent, and runtime failures are reported as unexpected
             * text.
             */
            public void handleText(java.lang.String value)
                throws SAXException
            {
                try
                {
                    switch(state)
                    {
                    case 1:
                        int attIdx = context.getAttribute("", "language");
                        if(attIdx >= 0)
                        {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                        }
                        break;

                    case 3:
                        revertToParentFromText(value);
                        return;
                    }
                }
                catch(java.lang.RuntimeException e)
                {
                    handleUnexpectedTextException(value, e);
                }
            }

        }


    }


}
