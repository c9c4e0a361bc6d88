/*
 * Holds an ordered list of modificator strings and converts it to and from XML made of repeated
 * `modificator` elements with no namespace. The list is created lazily, so until something is
 * stored, the getters treat a null list as empty. Serialization writes one element per entry, in
 * list order. Unmarshalling runs an inner state machine. A `modificator` start tag moves it to
 * state 1. Its text is whitespace-collapsed and appended in state 1, which moves to state 2. The
 * end tag moves to state 3, where another `modificator` may start or any other event is handed
 * back to the parent handler.
 */
package com.elbedor.lib.cmd.dbcopy.jaxb.impl;

import com.elbedor.lib.cmd.dbcopy.jaxb.JAXBmodificatorsType;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.Util;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.cmd.dbcopy.jaxb.impl.runtime.XMLSerializer;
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

// Implementation of interface com.elbedor.lib.cmd.dbcopy.jaxb.JAXBmodificatorsType, which is a complex type.
public class JAXBmodificatorsTypeImpl implements JAXBmodificatorsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject{


 protected ListImpl _Modificator;
 /**
  * Creates the backing list on first use, so after this call `_Modificator` is non-null. The array
  * setter and the unmarshaller both add through this method rather than through the field.
  */
 protected ListImpl _getModificator(){ if( _Modificator==null ) _Modificator = new ListImpl(new ArrayList()); return _Modificator; }
 /**
  * Returns a new array sized to the list, and a zero-length array when no list exists yet.
  */
 public String[] getModificator(){ if(_Modificator==null) return new String[0]; return (String[]) _Modificator.toArray(new String[_Modificator.size()]); }
 /**
  * With no list, every index is rejected with `IndexOutOfBoundsException`, just as an empty list
  * would reject it.
  */
 public String getModificator(int idx){ if(_Modificator==null) throw new java.lang.IndexOutOfBoundsException(); return (java.lang.String ) _Modificator.get(idx); }
 public int getModificatorLength() { if(_Modificator==null) return 0; else return _Modificator.size(); }
 /**
  * Clears the existing entries, then appends `values` in order, so the list ends up equal to the
  * array. `values` must not be null, since its length is read.
  */
 public void setModificator(String[] values){ _getModificator().clear(); int len = values.length; for( int i=0; i<len; i++ ) _Modificator.add( values[i] ); }
 /**
  * Replaces the entry at `idx` and returns the previous value. The list must already exist and
  * `idx` must lie in 0..size-1.
  */
 public String setModificator(int idx, String value){ return (java.lang.String ) _Modificator.set( idx, value ); }
 /**
  * Reports the `ListImpl` modified flag, and false when no list was ever created.
  */
 public boolean isSetModificator(){ return _Modificator == null ? false : _Modificator.isModified(); }
 /**
  * Keeps the list object but empties it and clears its modified flag, so `isSetModificator` then
  * returns false.
  */
 public void unsetModificator(){ if(_Modificator==null) return; _Modificator.clear(); _Modificator.setModified(false); }

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return JAXBmodificatorsType.class;
    }

    public UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context) {
        return new Unmarshaller( context);
    }

    public void serializeBody( XMLSerializer context) throws SAXException {
        // `idx1` is advanced only by the `get(idx1++)` inside the text call. For the entries ["a",
        // "b"], the loop writes `<modificator>a</modificator><modificator>b</modificator>` and
        // stops once `idx1` equals `len1`.
        int idx1 = 0;
        int len1 = ( this._Modificator == null)?0:this._Modificator.size();
        while( idx1 != len1 ) {
            // Each element is opened with an empty namespace URI, matching the no-namespace check
            // the unmarshaller makes.
            context.startElement("","modificator");
            int idx_0 = idx1;
            try {
                idx_0++;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endNamespaceDecls();
            int idx_1 = idx1;
            try {
                idx_1++;
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttributes();
            try {
                // Conversion failures go to `Util.handlePrintConversionException`, and the loop
                // goes on to `endElement` for this entry.
                context.text(((String) this._Modificator.get(idx1++)),"Modificator");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    public void serializeAttributes( XMLSerializer context) throws SAXException {
        // no attribute
    }

    public void serializeURIs( XMLSerializer context) throws SAXException {
        // vacuous, since we have no children.
    }

    public Class getPrimaryInterface() {
        return com.elbedor.lib.cmd.dbcopy.jaxb.JAXBmodificatorsType.class;
    }

    public static final Class version = (JAXBVersion.class);
    private static Grammar schemaFragment;

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized on the first call only and cached in a static field, which
        // every instance then shares for its validators.
        if( schemaFragment==null ) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller( UnmarshallingContext context) {
            super(context,"----");
        }

        /**
         * Sets the starting state itself instead of taking the one the one-argument constructor
         * leaves.
         */
        protected Unmarshaller( UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JAXBmodificatorsTypeImpl.this;
        }

        /**
         * In state 0 or 3, a `modificator` start tag pushes its attributes and moves to state 1 to
         * await the text. In state 0, any other element moves to state 3, and from there it is
         * passed back to the parent handler. Any other state defers to the superclass.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while(true) {
                switch( state ) {
                case 0:
                    {
                        if( (("modificator")==___local)&&(("")==___uri) ) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        state = 3;
                        continue;
                    }
                case 3:
                    {
                        if( (("modificator")==___local)&&(("")==___uri) ) {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        revertToParentFromEnterElement(___uri,___local,___qname,__atts);
                        return;
                    }
                default:
                    {
                        super.enterElement(___uri,___local,___qname,__atts);
                        return;
                    }
                }
            }
        }

        /**
         * In state 2, the matching end tag pops the attributes pushed at the start tag and moves
         * to state 3, so a following `modificator` can be read. State 0 moves to state 3, which
         * hands the event to the parent.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true) {
                switch( state ) {
                case 0:
                    {
                        state = 3;
                        continue;
                    }
                case 2:
                    {
                        if( (("modificator")==___local)&&(("")==___uri) ) {
                           context.popAttributes();
                           state = 3;
                           return;
                        }
                        // A non-matching end tag in state 2 breaks out of the switch to the
                        // superclass call below.
                        break;
                    }
                case 3:
                    {
                        revertToParentFromLeaveElement(___uri,___local,___qname);
                        return;
                    }
                default:
                    break;
                }
                super.leaveElement(___uri,___local,___qname);
                return;
            }
        }

        /**
         * The type has no attributes, so an attribute in state 0 moves to state 3 and is returned
         * to the parent. In other states, the superclass handles it.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true) {
                switch( state ) {
                case 0:
                    {
                        state = 3;
                        continue;
                    }
                case 3:
                    {
                        revertToParentFromEnterAttribute(___uri,___local,___qname);
                        return;
                    }
                default:
                    {
                        super.enterAttribute(___uri,___local,___qname);
                        return;
                    }
                }
            }
        }

        /**
         * Mirrors `enterAttribute`: state 0 moves to state 3, state 3 reverts to the parent, and
         * any other state defers to the superclass.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while(true) {
                switch( state ) {
                case 0:
                    {
                        state = 3;
                        continue;
                    }
                case 3:
                    {
                        revertToParentFromLeaveAttribute(___uri,___local,___qname);
                        return;
                    }
                default:
                    {
                        super.leaveAttribute(___uri,___local,___qname);
                        return;
                    }
                }
            }
        }

        /**
         * Text in state 1 is the element's value, and consuming it moves to state 2 to await the
         * end tag. State 0 moves to state 3, and text in state 3 is handed to the parent. In any
         * other state, such as 2, the text is dropped. A `RuntimeException` raised on the way is
         * passed to `handleUnexpectedTextException`.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
            while(true) {
                switch( state ) {
                case 0:
                    {
                        state = 3;
                        continue;
                    }
                case 1:
                    {
                        eatText1(value);
                        state = 2;
                        return;
                    }
                case 3:
                    {
                        revertToParentFromText(value);
                        return;
                    }
                default:
                    {
                        return;
                    }
                }
            }
            } catch( RuntimeException e ) {
                handleUnexpectedTextException(value,e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // `collapse` trims the ends and reduces inner whitespace runs to one space, so "
                // a   b " is stored as "a b". Appending goes through `_getModificator` so the list
                // exists before the first add.
                _getModificator().add(WhiteSpaceProcessor.collapse(value));
            } catch( Exception e ) {
                // A failure while adding is reported through `handleParseConversionException`.
                handleParseConversionException(e);
            }
        }

    }

}
