/*
 * Holds one function record made of a key attribute and optional name, description, file, cache
 * and parameters children, and converts it between XML events and objects. serializeAttributes
 * writes the key, and serializeBody writes each non-null child element in a fixed order. The inner
 * Unmarshaller rebuilds the same fields from SAX-style callbacks through a numbered state machine.
 * That machine stores simple text directly and hands nested file, cache and parameters content to
 * spawned child objects. The isSet and unset methods treat null as absent, which is the same test
 * the serializer uses to skip elements.
 */
package com.elbedor.lib.xnl.jaxb.impl;

import com.elbedor.lib.xnl.jaxb.JAXBcacheType;
import com.elbedor.lib.xnl.jaxb.JAXBfileType;
import com.elbedor.lib.xnl.jaxb.JAXBfunctionType;
import com.elbedor.lib.xnl.jaxb.JAXBparametersType;
import com.elbedor.lib.xnl.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.lib.xnl.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.lib.xnl.jaxb.impl.runtime.Util;
import com.elbedor.lib.xnl.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.lib.xnl.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBfunctionTypeImpl implements JAXBfunctionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Each property field uses null to mean not set. The isSet methods, the unset methods and
     * serializeBody all rely on that convention.
     */
    protected String _Key;
    /**
     * Filled by the unmarshaller with a JAXBparametersTypeImpl when a parameters element is
     * entered. serializeBody casts it to JAXBObject, so any value passed to setParameters must
     * also implement JAXBObject or serialization throws ClassCastException.
     */
    protected JAXBparametersType _Parameters;
    protected String _Description;
    /**
     * Filled with a JAXBcacheTypeImpl during unmarshalling. It is subject to the same JAXBObject
     * cast in serializeBody as the parameters field.
     */
    protected JAXBcacheType _Cache;
    protected String _Name;
    /**
     * Filled with a JAXBfileTypeImpl during unmarshalling. It is subject to the same JAXBObject
     * cast in serializeBody as the parameters field.
     */
    protected JAXBfileType _File;
    public final static java.lang.Class version = (com.elbedor.lib.xnl.jaxb.impl.JAXBVersion.class);

        
    /**
     * Static, so the grammar built by createRawValidator is shared by every instance of this class
     * rather than rebuilt per object.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return JAXBfunctionType.class;
    }

    /**
     * Gets the value of the key property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getKey() {
        return _Key;
    }

    /**
     * Sets the value of the key property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setKey(String value) {
        _Key = value;
    }

    /**
     * Returns true only when the key is non-null, so a key that was never parsed or was cleared by
     * unsetKey reads as false.
     */
    public boolean isSetKey() {
        return (this._Key!= null);
    }

    /**
     * Clearing to null makes isSetKey false. serializeAttributes has no null check, so it still
     * emits a key attribute and passes this null value to the serializer.
     */
    public void unsetKey() {
        this._Key = null;
    }

    /**
     * Gets the value of the parameters property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBparametersType}
     */
    public JAXBparametersType getParameters() {
        return _Parameters;
    }

    /**
     * Sets the value of the parameters property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBparametersType}
     */
    public void setParameters(JAXBparametersType value) {
        _Parameters = value;
    }

    /**
     * After a parameters object has been parsed or set, this returns true until unsetParameters
     * clears it.
     */
    public boolean isSetParameters() {
        return (this._Parameters!= null);
    }

    /**
     * With the field null, serializeBody skips the parameters element entirely.
     */
    public void unsetParameters() {
        this._Parameters = null;
    }

    /**
     * Gets the value of the description property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getDescription() {
        return _Description;
    }

    /**
     * Sets the value of the description property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setDescription(String value) {
        _Description = value;
    }

    /**
     * True only for a non-null description; an empty string still counts as set and is written as
     * an empty element.
     */
    public boolean isSetDescription() {
        return (this._Description!= null);
    }

    /**
     * Clearing the description removes the description element from serialized output.
     */
    public void unsetDescription() {
        this._Description = null;
    }

    /**
     * Gets the value of the cache property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBcacheType}
     */
    public JAXBcacheType getCache() {
        return _Cache;
    }

    /**
     * Sets the value of the cache property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBcacheType}
     */
    public void setCache(JAXBcacheType value) {
        _Cache = value;
    }

    /**
     * True once a cache element has been parsed or a value assigned.
     */
    public boolean isSetCache() {
        return (this._Cache!= null);
    }

    /**
     * With the field null, serializeBody omits the cache element.
     */
    public void unsetCache() {
        this._Cache = null;
    }

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String}
     */
    public String getName() {
        return _Name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String}
     */
    public void setName(String value) {
        _Name = value;
    }

    /**
     * True only for a non-null name; a parsed name element always sets it, even to empty text.
     */
    public boolean isSetName() {
        return (this._Name!= null);
    }

    /**
     * Clearing the name removes the name element from serialized output.
     */
    public void unsetName() {
        this._Name = null;
    }

    /**
     * Gets the value of the file property.
     * 
     * @return
     *     possible object is
     *     {@link JAXBfileType}
     */
    public JAXBfileType getFile() {
        return _File;
    }

    /**
     * Sets the value of the file property.
     * 
     * @param value
     *     allowed object is
     *     {@link JAXBfileType}
     */
    public void setFile(JAXBfileType value) {
        _File = value;
    }

    /**
     * True once a file element has been parsed or a value assigned.
     */
    public boolean isSetFile() {
        return (this._File!= null);
    }

    /**
     * With the field null, serializeBody omits the file element.
     */
    public void unsetFile() {
        this._File = null;
    }

    /**
     * Each call returns a fresh inner Unmarshaller tied to this instance, so parsed values are
     * written straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBfunctionTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Child elements are written in the order name, description, file, cache, parameters, all
        // in the empty namespace and each only when its field is non-null. If all five are null,
        // the body is empty.
        if (this._Name!= null) {
            context.startElement("", "name");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure converting the text is passed to Util.handlePrintConversionException with
            // this object as the source. endElement still runs afterward, so the start and end
            // calls stay paired.
            try {
                context.text(this._Name, "Name");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._Description!= null) {
            context.startElement("", "description");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Description, "Description");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._File!= null) {
            // A child object is written in three passes that match the serializer's order. Its
            // namespace URIs go before namespace declarations end, its attributes before
            // attributes end, then its content. Moving one of these calls past its end marker
            // would put output in the wrong section.
            context.startElement("", "file");
            context.childAsURIs(((JAXBObject) this._File), "File");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this._File), "File");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this._File), "File");
            context.endElement();
        }
        if (this._Cache!= null) {
            // Cache uses the same three-pass sequence as file, under its own element name and
            // property label.
            context.startElement("", "cache");
            context.childAsURIs(((JAXBObject) this._Cache), "Cache");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this._Cache), "Cache");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this._Cache), "Cache");
            context.endElement();
        }
        if (this._Parameters!= null) {
            // Parameters is written last, using the same three-pass sequence.
            context.startElement("", "parameters");
            context.childAsURIs(((JAXBObject) this._Parameters), "Parameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this._Parameters), "Parameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this._Parameters), "Parameters");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // The key attribute is written on every call, whatever isSetKey reports, because unlike
        // the body elements it has no null check.
        context.startAttribute("", "key");
        try {
            context.text(this._Key, "Key");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Left empty because every element and attribute this class writes uses the empty namespace
     * URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports JAXBfunctionType as the interface this implementation stands for.
     */
    public java.lang.Class getPrimaryInterface() {
        return JAXBfunctionType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is deserialized into the shared static field whenever that field is found
        // null, and is reused by later calls.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                ""
            );
        }
        // Each call still returns a new REDocumentDeclaration wrapping the shared grammar.
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * A non-static inner class, so each handler fills the JAXBfunctionTypeImpl that created it. In
     * state 0 it waits for the key, and states 1 and 2 are inside the key attribute. State 3 is
     * between child elements. The pairs are 8/9 for name, 4/5 for description, 12/13 for file, 6/7
     * for cache and 10/11 for parameters. In each pair, the first state follows the start tag and
     * the second waits for the end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------------");
        }

        /**
         * Lets a caller resume at a chosen state. this(context) runs first so the base setup
         * completes before state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            // The object being filled is the enclosing instance, not a separate result.
            return JAXBfunctionTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                // Wrapped in a loop so a state change can rerun the switch on the same event
                // through continue outer. Unmatched states break out to the superclass handler.
                switch (state) {
                    case  (3):
                        // Names are compared by reference with ==, so a match needs the caller to
                        // pass string instances identical to these literals. From state 3 any of
                        // the five children may follow in any order, and a repeat overwrites its
                        // field. For example, the sequence name a, cache, name b leaves _Name as
                        // b.
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        if (("cache" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 6;
                            return ;
                        }
                        if (("file" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 12;
                            return ;
                        }
                        if (("description" == ___local)&&("" == ___uri)) {
                            // Name and description push attributes with true, while the three
                            // elements that hold child objects push with false. Each push here is
                            // matched by a popAttributes in leaveElement.
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("name" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        }
                        // Any other element means this object's content has ended, so the event is
                        // handed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  (12):
                        // The signature branch, the keyname branch and the fallback block all do
                        // the same thing. Each spawns a JAXBfileTypeImpl child for this event with
                        // 13 as the state to resume in, and state 13 then waits for the file end
                        // tag.
                        if (("signature" == ___local)&&("" == ___uri)) {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromEnterElement(com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class, 13, ___uri, ___local, ___qname, __atts));
                            _File = child;
                            return ;
                        }
                        if (("keyname" == ___local)&&("" == ___uri)) {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromEnterElement(com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class, 13, ___uri, ___local, ___qname, __atts));
                            _File = child;
                            return ;
                        }
                        {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromEnterElement(com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class, 13, ___uri, ___local, ___qname, __atts));
                            _File = child;
                            return ;
                        }
                    case  (0):
                        // Reaching state 0 means enterAttribute never saw key, so the key is
                        // looked up in the pushed attributes instead. If found, it is consumed,
                        // stored, and the switch reruns in state 3 with the same element. If
                        // absent, control falls through to the superclass.
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  (6):
                        // Interval, republish, allowcache and any other element all spawn a
                        // JAXBcacheTypeImpl child resuming at state 7.
                        if (("interval" == ___local)&&("" == ___uri)) {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromEnterElement(com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class, 7, ___uri, ___local, ___qname, __atts));
                            _Cache = child;
                            return ;
                        }
                        if (("republish" == ___local)&&("" == ___uri)) {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromEnterElement(com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class, 7, ___uri, ___local, ___qname, __atts));
                            _Cache = child;
                            return ;
                        }
                        if (("allowcache" == ___local)&&("" == ___uri)) {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromEnterElement(com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class, 7, ___uri, ___local, ___qname, __atts));
                            _Cache = child;
                            return ;
                        }
                        {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromEnterElement(com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class, 7, ___uri, ___local, ___qname, __atts));
                            _Cache = child;
                            return ;
                        }
                    case  (10):
                        // Param and any other element spawn a JAXBparametersTypeImpl child
                        // resuming at state 11.
                        if (("param" == ___local)&&("" == ___uri)) {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl) spawnChildFromEnterElement(com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl.class, 11, ___uri, ___local, ___qname, __atts));
                            _Parameters = child;
                            return ;
                        }
                        {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl) spawnChildFromEnterElement(com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl.class, 11, ___uri, ___local, ___qname, __atts));
                            _Parameters = child;
                            return ;
                        }
                }
                break;
            }
            // Reached from any state with no matching case, or from state 0 without a key
            // attribute.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        private void eatText1(final String value)
            throws SAXException
        {
            try {
                // Stores the key text as is, with no conversion. Any exception is routed to
                // handleParseConversionException.
                _Key = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  (9):
                        // End tags move states 9, 5, 13, 11 and 7 back to 3 and pop the attributes
                        // pushed on entry. For example, an element name with text f moves 3 to 8
                        // on entry, 8 to 9 on the text, and 9 back to 3 here.
                        if (("name" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  (3):
                        // An end tag in state 3 closes this object's own element or an enclosing
                        // one, so it is passed to the parent.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  (12):
                        {
                            // An end tag while still in state 12, 6 or 10 means the nested element
                            // had no content, for example an empty file element. A child is still
                            // spawned and assigned, with the end tag forwarded to it.
                            com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromLeaveElement(com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class, 13, ___uri, ___local, ___qname));
                            _File = child;
                            return ;
                        }
                    case  (13):
                        if (("file" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  (5):
                        if (("description" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  (11):
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  (7):
                        if (("cache" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  (0):
                        // Same key lookup as in enterElement, for an end tag arriving before the
                        // key was consumed.
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  (6):
                        {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromLeaveElement(com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class, 7, ___uri, ___local, ___qname));
                            _Cache = child;
                            return ;
                        }
                    case  (10):
                        {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl) spawnChildFromLeaveElement(com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl.class, 11, ___uri, ___local, ___qname));
                            _Parameters = child;
                            return ;
                        }
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer:
            while (true) {
                // Only state 0 handles an attribute itself: key moves to state 1 so the next text
                // becomes the key. In states 12, 6 and 10 the attribute belongs to the nested
                // element and starts its child object.
                switch (state) {
                    case  (12):
                        {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromEnterAttribute(com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class, 13, ___uri, ___local, ___qname));
                            _File = child;
                            return ;
                        }
                    case  (3):
                        // Attributes in state 3 are not this object's, so they go back to the
                        // parent handler.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  (6):
                        {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromEnterAttribute(com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class, 7, ___uri, ___local, ___qname));
                            _Cache = child;
                            return ;
                        }
                    case  (0):
                        if (("key" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  (10):
                        {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl) spawnChildFromEnterAttribute(com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl.class, 11, ___uri, ___local, ___qname));
                            _Parameters = child;
                            return ;
                        }
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer:
            while (true) {
                // State 2 means the key value has been read. Leaving the key attribute completes
                // it and moves to state 3.
                switch (state) {
                    case  (12):
                        {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromLeaveAttribute(com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class, 13, ___uri, ___local, ___qname));
                            _File = child;
                            return ;
                        }
                    case  (3):
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  (2):
                        if (("key" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  (6):
                        {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromLeaveAttribute(com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class, 7, ___uri, ___local, ___qname));
                            _Cache = child;
                            return ;
                        }
                    case  (0):
                        // Same fallback as in enterElement: read the key from the pushed
                        // attributes, then rerun the switch in state 3.
                        attIdx = context.getAttribute("", "key");
                        if (attIdx >= 0) {
                            final String $value = context.eatAttribute(attIdx);
                            eatText1($value);
                            state = 3;
                            continue outer;
                        }
                        break;
                    case  (10):
                        {
                            com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl) spawnChildFromLeaveAttribute(com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl.class, 11, ___uri, ___local, ___qname));
                            _Parameters = child;
                            return ;
                        }
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer:
                while (true) {
                    // Text sets the simple values: state 1 sets the key, 8 the name and 4 the
                    // description, each advancing by one state. Text in a state with no case here,
                    // such as 2 or 9, or in state 0 without a key attribute, has no effect,
                    // because nothing follows the loop.
                    switch (state) {
                        case  (12):
                            {
                                com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl) spawnChildFromText(com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl.class, 13, value));
                                _File = child;
                                return ;
                            }
                        case  (3):
                            // Text in state 3 lies outside every child element, so the parent
                            // handler receives it.
                            revertToParentFromText(value);
                            return ;
                        case  (6):
                            {
                                com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl) spawnChildFromText(com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl.class, 7, value));
                                _Cache = child;
                                return ;
                            }
                        case  (8):
                            eatText3(value);
                            state = 9;
                            return ;
                        case  (1):
                            eatText1(value);
                            state = 2;
                            return ;
                        case  (0):
                            attIdx = context.getAttribute("", "key");
                            if (attIdx >= 0) {
                                final String $value = context.eatAttribute(attIdx);
                                eatText1($value);
                                state = 3;
                                continue outer;
                            }
                            break outer;
                        case  (4):
                            eatText2(value);
                            state = 5;
                            return ;
                        case  (10):
                            {
                                com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl child = ((com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl) spawnChildFromText(com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl.class, 11, value));
                                _Parameters = child;
                                return ;
                            }
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText2(final String value)
            throws SAXException
        {
            try {
                // Stores the description text unconverted, following the same exception routing as
                // the key.
                _Description = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(final String value)
            throws SAXException
        {
            try {
                // Stores the name text unconverted, following the same exception routing as the
                // key.
                _Name = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
