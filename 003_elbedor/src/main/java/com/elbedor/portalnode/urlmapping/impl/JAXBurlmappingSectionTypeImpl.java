/*
 * Converts one URL-mapping section between XML and objects: an optional parameters element
 * followed by zero or more mapping elements, each holding a path transformation made of segment
 * and hidden entries plus optional parameters. Every level pairs a data class, whose getters and
 * setters back its bound interface, with an inner Unmarshaller state machine. That machine reads
 * SAX-style events, spawns the next class's handler for nested content and hands events back
 * through the revertToParent methods once its own content is over. Writing runs the other way:
 * serializeBody and serializeAttributes emit child elements in a fixed order through the
 * XMLSerializer. List fields start as null and are created on demand, and every reader treats a
 * null list as empty.
 */
package com.elbedor.portalnode.urlmapping.impl;

import com.elbedor.portalnode.urlmapping.JAXBparametersType;
import com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType;
import com.elbedor.portalnode.urlmapping.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.urlmapping.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.urlmapping.impl.runtime.Util;
import com.elbedor.portalnode.urlmapping.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.urlmapping.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root object for a section: _Parameters is optional and _Mapping keeps MappingTypeImpl entries in
 * document order; both the reader and serializeBody keep parameters ahead of the mappings.
 */
public class JAXBurlmappingSectionTypeImpl implements JAXBurlmappingSectionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

/**
 * Stays null until something writes to it; readers check for null and answer as for an empty list,
 * while writers go through _getMapping.
 */
protected ListImpl _Mapping;
/**
 * Null means the parameters element is absent, and serializeBody then leaves it out.
 */
protected JAXBparametersType _Parameters;
/**
 * Refers to this package's JAXBVersion class; each data class in this file carries the same field.
 */
public static final Class version = com.elbedor.portalnode.urlmapping.impl.JAXBVersion.class;
/**
 * Shared by all instances of this class, filled on the first createRawValidator call and reused
 * after that.
 */
private static Grammar schemaFragment;

/**
 * Returns the same interface that getPrimaryInterface returns.
 */
private final static Class PRIMARY_INTERFACE_CLASS() {return com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.class;}

    /**
     * Creates the backing list on first use so writers never meet null; the public readers test
     * _Mapping directly instead, so reading never allocates a list.
     */
    protected ListImpl _getMapping() {
        if(_Mapping== null) {
            _Mapping = new ListImpl(new ArrayList());
        }
        return _Mapping;
    }

    /**
     * Returns a new array each time, sized to the current count; with no list it returns a
     * zero-length array, so callers never receive null.
     */
    public JAXBurlmappingSectionType.MappingType[] getMapping() {
        if (_Mapping== null) {
            return new JAXBurlmappingSectionType.MappingType[0];
        }
        return (JAXBurlmappingSectionType.MappingType[]) _Mapping.toArray(new JAXBurlmappingSectionType.MappingType[_Mapping.size()]);
    }

    /**
     * A missing list behaves like an empty one, so any index throws IndexOutOfBoundsException.
     */
    public JAXBurlmappingSectionType.MappingType getMapping(int idx) {
        if (_Mapping == null) {
            throw new IndexOutOfBoundsException();
        }
        return (JAXBurlmappingSectionType.MappingType) _Mapping.get(idx);
    }

    /**
     * Zero when the list was never created.
     */
    public int getMappingLength() {
        if (_Mapping == null) {
            return 0;
        }
        return _Mapping.size();
    }

    /**
     * Replaces the whole content: the list is cleared (and created if needed), then the values are
     * appended in array order. values must not be null because its length is read directly; an
     * empty array leaves an empty list.
     */
    public void setMapping(JAXBurlmappingSectionType.MappingType[] values) {
        _getMapping().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Mapping.add(values[i]);
        }
    }

    /**
     * Replaces one existing entry and returns the one it displaced. The list must already exist
     * and idx must be below getMappingLength(); unlike the array form, this method does not create
     * the list.
     */
    public JAXBurlmappingSectionType.MappingType setMapping(int idx, JAXBurlmappingSectionType.MappingType value) {
        return (JAXBurlmappingSectionType.MappingType) _Mapping.set(idx, value);
    }

    /**
     * Answers from the list's modified flag, not from its size; a list that was never created
     * counts as unset.
     */
    public boolean isSetMapping() {
        return (_Mapping == null)?false:_Mapping.isModified();
    }

    /**
     * Clears the entries and resets the modified flag so that isSetMapping reports false
     * afterwards; a null list stays null.
     */
    public void unsetMapping() {
        if (_Mapping!= null) {
            _Mapping.clear();
            _Mapping.setModified(false);
        }
    }

    public JAXBparametersType getParameters() {
        return _Parameters;
    }

    public void setParameters(JAXBparametersType value) {
        _Parameters = value;
    }

    /**
     * Set simply means non-null; unsetParameters restores that by nulling the field.
     */
    public boolean isSetParameters() {
        return (_Parameters!= null);
    }

    public void unsetParameters() {
        _Parameters = null;
    }

    /**
     * Each call returns a new handler whose events fill this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBurlmappingSectionTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the optional parameters element first, then every mapping in list order, all in the
     * empty namespace. For each child the calls follow the phases their names mark: namespace
     * URIs, endNamespaceDecls, attributes, endAttributes, body, endElement. Namespace declarations
     * and attributes of a child are therefore all emitted before any of its content.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        int idx = 0;
        // The count is fixed before writing starts; a null list gives 0 and the loop below does
        // not run.
        final int len = ((_Mapping == null)?(0):_Mapping.size());

        if( _Parameters!=null ) {
            context.startElement("", "parameters");
            context.childAsURIs( ((JAXBObject)_Parameters), "Parameters");
            context.endNamespaceDecls();
            context.childAsAttributes( ((JAXBObject)_Parameters), "Parameters");
            context.endAttributes();
            context.childAsBody( ((JAXBObject)_Parameters), "Parameters");
            context.endElement();
        }

        // idx advances only inside the childAsBody call, so all three child calls in one pass see
        // the same entry. With two mappings, idx is 0 for the first three calls, then 1, and the
        // loop stops when idx reaches 2.
        while (idx != len) {
            context.startElement("", "mapping");
            context.childAsURIs( ((JAXBObject) _Mapping.get(idx)), "Mapping");
            context.endNamespaceDecls();
            context.childAsAttributes( ((JAXBObject) _Mapping.get(idx)), "Mapping");
            context.endAttributes();
            context.childAsBody( ((JAXBObject) _Mapping.get(idx++)), "Mapping");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context) throws SAXException {
        final int len = ((_Mapping == null)?(0):_Mapping.size());
        for (int idx = 0; idx != len; idx ++) {
        }
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
        final int len = ((_Mapping == null)?(0):_Mapping.size());
        for (int idx = 0; idx != len; idx ++) {
        }
    }

    public Class getPrimaryInterface() {return com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.class;
}

/**
 * Builds the grammar once per class into schemaFragment; each call then wraps that shared grammar
 * in a separate REDocumentDeclaration.
 */
public DocumentDeclaration createRawValidator() {
  if(schemaFragment==null)    schemaFragment = SchemaDeserializer.deserialize("");
  return new REDocumentDeclaration(schemaFragment);
}

/**
 * Reads the section element's content. States: 0 before the optional parameters element, 1 inside
 * it until a child handler is spawned, 2 waiting for its end tag, 3 before the mappings, 4 inside
 * a mapping until its handler is spawned, 5 waiting for the mapping end tag, 6 between mappings.
 * Each event method loops with continue, so one event can pass through several states before it is
 * handled.
 */
public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

    public Unmarshaller(UnmarshallingContext context) {
        super(context,"-------");
    }

    /**
     * Starts the machine in a chosen state instead of the one the normal constructor leaves; it
     * runs that constructor first.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState) {
        this(context);
        state = startState;
    }

    /**
     * The instance whose fields these events fill.
     */
    public Object owner() {
        return JAXBurlmappingSectionTypeImpl.this;
    }

    /**
     * Names are compared with ==, so a match needs the caller to pass the same String instances as
     * the literals, for example interned names.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
        while (true) {
            switch(state) {
            // An optional parameters element: its attributes are pushed onto the context, and
            // state 1 waits for its content.
            case 0:
                if ( ((___local=="parameters")&&(___uri=="")) ) {
                    context.pushAttributes(__atts, false );
                    state = 1;
                    return;
                }
                // Any other element means parameters is absent, so the same event is tried again
                // as the start of a mapping.
                state = 3;
                continue;
            // Both branches do the same thing: they spawn a JAXBparametersTypeImpl handler with 2
            // as the state to resume in and store the result, whether or not the first child is
            // named parameter.
            case 1:
                if ( ((___local=="parameter")&&(___uri=="")) ) {
                    _Parameters = (JAXBparametersTypeImpl) spawnChildFromEnterElement((JAXBparametersTypeImpl.class),2, ___uri,___local,___qname,__atts);
                    return;
                }
                _Parameters = (JAXBparametersTypeImpl) spawnChildFromEnterElement((JAXBparametersTypeImpl.class),2, ___uri,___local,___qname,__atts);
                return;
            // The start of a mapping element; any other name drops to state 6, which either starts
            // a mapping or leaves the section.
            case 3:
                if ( ((___local=="mapping")&&(___uri=="")) ) {
                    context.pushAttributes(__atts, false );
                    state = 4;
                    return;
                }
                state = 6;
                continue;
            // Every child name spawns a MappingTypeImpl handler that resumes in state 5, and the
            // new object is appended, so the second mapping of a section becomes index 1 of
            // _Mapping.
            case 4:
                if ( ((___local=="parameters")&&(___uri=="")) ) {
                    _getMapping().add((MappingTypeImpl) spawnChildFromEnterElement((MappingTypeImpl.class),5, ___uri,___local,___qname,__atts));
                    return;
                }
                if ( ((___local=="pathtransformation")&&(___uri=="")) ) {
                    _getMapping().add((MappingTypeImpl) spawnChildFromEnterElement((MappingTypeImpl.class),5, ___uri,___local,___qname,__atts));
                    return;
                }
                _getMapping().add((MappingTypeImpl) spawnChildFromEnterElement((MappingTypeImpl.class),5, ___uri,___local,___qname,__atts));
                return;
            // More mapping elements loop back to state 4. Any other start tag means this section's
            // content is over, so it is passed to revertToParentFromEnterElement.
            case 6:
                if ( ((___local=="mapping")&&(___uri=="")) ) {
                    context.pushAttributes(__atts, false );
                    state = 4;
                    return;
                }
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            // States 2 and 5 expect only an end tag, so a start tag there goes to the base class.
            default:
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }
    }

    /**
     * In states 0 and 3 an end tag means the optional part is missing, so the state advances and
     * the same tag is tried again; in state 6 the tag closes the section.
     */
    public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
        while (true) {
            switch(state) {
            case 0:
                state = 3;
                continue;
            // A parameters element with no content: the child handler is spawned from the end tag
            // itself.
            case 1:
                _Parameters = (JAXBparametersTypeImpl) spawnChildFromLeaveElement((JAXBparametersTypeImpl.class),2, ___uri,___local,___qname);
                return;
            // Only the matching end tag pops the attributes pushed at its start; other names fall
            // through to the base class.
            case 2:
                if ( ((___local=="parameters")&&(___uri=="")) ) {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;
            case 3:
                state = 6;
                continue;
            // Same as state 1, for a mapping element with no content; the result is still appended
            // to _Mapping.
            case 4:
                _getMapping().add((MappingTypeImpl) spawnChildFromLeaveElement((MappingTypeImpl.class),5, ___uri,___local,___qname));
                return;
            // The mapping end tag pops its attributes and moves to state 6, where another mapping
            // may begin.
            case 5:
                if ( ((___local=="mapping")&&(___uri=="")) ) {
                    context.popAttributes();
                    state = 6;
                    return;
                }
                break;
            case 6:
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            default:
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
            return;
        }
    }

    /**
     * Attribute events follow the element pattern: states 0 and 3 skip forward, states 1 and 4
     * spawn the child handler, state 6 hands the event back, and other states go to the base
     * class.
     */
    public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
        while (true) {
            switch(state) {
            case 0:
                state = 3;
                continue;
            case 1:
                _Parameters = (JAXBparametersTypeImpl) spawnChildFromEnterAttribute((JAXBparametersTypeImpl.class),2, ___uri,___local,___qname);
                return;
            case 3:
                state = 6;
                continue;
            case 4:
                _getMapping().add((MappingTypeImpl) spawnChildFromEnterAttribute((MappingTypeImpl.class),5, ___uri,___local,___qname));
                return;
            case 6:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            default:
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }
    }

    /**
     * Handles each state exactly as enterAttribute does.
     */
    public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
        while (true) {
            switch(state) {
            case 0:
                state = 3;
                continue;
            case 1:
                _Parameters = (JAXBparametersTypeImpl) spawnChildFromLeaveAttribute((JAXBparametersTypeImpl.class),2, ___uri,___local,___qname);
                return;
            case 3:
                state = 6;
                continue;
            case 4:
                _getMapping().add((MappingTypeImpl) spawnChildFromLeaveAttribute((MappingTypeImpl.class),5, ___uri,___local,___qname));
                return;
            case 6:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            default:
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }
    }

    /**
     * Text in states 1 and 4 is the content of a parameters or mapping element and spawns its
     * handler. Text in states 2 and 5 is dropped by the default branch. A RuntimeException raised
     * while handling the text is passed, with the text, to handleUnexpectedTextException.
     */
    public void handleText(String value)
        throws SAXException
    {
        try {
            while (true) {
                switch(state) {
                case 0:
                    state = 3;
                    continue;
                case 1:
                    _Parameters = (JAXBparametersTypeImpl) spawnChildFromText((JAXBparametersTypeImpl.class),2, value);
                    return;
                case 3:
                    state = 6;
                    continue;
                case 4:
                    _getMapping().add((MappingTypeImpl) spawnChildFromText((MappingTypeImpl.class),5, value));
                    return;
                case 6:
                    revertToParentFromText(value);
                    return;
                default:
                    return;
                }
            }
        } catch( RuntimeException e ) {
            handleUnexpectedTextException(value, e);
        }
    }

}

/**
 * One mapping entry: a path transformation plus optional parameters. The reader accepts either
 * child in any order and any number of times, and each later one replaces the earlier object.
 * serializeBody always writes pathtransformation first and writes parameters only when set.
 */
public static class MappingTypeImpl implements MappingType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

protected JAXBparametersType _Parameters;
/**
 * serializeBody writes this element without a null check, so a mapping that is to be written needs
 * one.
 */
protected PathtransformationType _Pathtransformation;
public static final Class version = com.elbedor.portalnode.urlmapping.impl.JAXBVersion.class;
private static Grammar schemaFragment;

private final static Class PRIMARY_INTERFACE_CLASS() {return com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.class;}

    public JAXBparametersType getParameters() {
        return _Parameters;
    }

    public void setParameters(JAXBparametersType value) {
        _Parameters = value;
    }

    public boolean isSetParameters() {
        return (_Parameters!= null);
    }

    public void unsetParameters() {
        _Parameters = null;
    }

    public PathtransformationType getPathtransformation() {
        return _Pathtransformation;
    }

    public void setPathtransformation(PathtransformationType value) {
        _Pathtransformation = value;
    }

    /**
     * Set means non-null, as for the parameters field.
     */
    public boolean isSetPathtransformation() {
        return (_Pathtransformation!= null);
    }

    public void unsetPathtransformation() {
        _Pathtransformation = null;
    }

    /**
     * Returns a new handler that fills this mapping.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new MappingTypeImpl.Unmarshaller(context);
    }

    /**
     * Uses the same per-child phase order as the section: URIs, end of namespace declarations,
     * attributes, end of attributes, body, end of element.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {

        context.startElement("", "pathtransformation");
        context.childAsURIs( ((JAXBObject)_Pathtransformation), "Pathtransformation");
        context.endNamespaceDecls();

        context.childAsAttributes( ((JAXBObject)_Pathtransformation), "Pathtransformation");
        context.endAttributes();

        context.childAsBody( ((JAXBObject)_Pathtransformation), "Pathtransformation");
        context.endElement();

        // Parameters are optional and are left out when null.
        if( _Parameters!=null ) {
            context.startElement("", "parameters");
            context.childAsURIs( ((JAXBObject)_Parameters), "Parameters");
        context.endNamespaceDecls();

            context.childAsAttributes( ((JAXBObject)_Parameters), "Parameters");
        context.endAttributes();

            context.childAsBody( ((JAXBObject)_Parameters), "Parameters");
            context.endElement();
        }

    }

    public void serializeAttributes(XMLSerializer context) throws SAXException {

    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {return com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.class;
}

/**
 * Same one-time grammar cache as the section class, held in this class's own static field.
 */
public DocumentDeclaration createRawValidator() {
  if(schemaFragment==null)    schemaFragment = SchemaDeserializer.deserialize("");
  return new REDocumentDeclaration(schemaFragment);
}

/**
 * Holds the segments and hidden entries of one path transformation, each kept in document order in
 * its own list that is created on demand. Both reading and writing keep every segment element
 * ahead of any hidden element.
 */
public static class PathtransformationTypeImpl implements PathtransformationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

/**
 * _Hidden and _Segment follow the same rule as _Mapping: null is read as empty.
 */
protected ListImpl _Hidden;
protected ListImpl _Segment;
public static final Class version = com.elbedor.portalnode.urlmapping.impl.JAXBVersion.class;
private static Grammar schemaFragment;

private final static Class PRIMARY_INTERFACE_CLASS() {return com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.class;}

    /**
     * Creates the hidden list on first write, as _getMapping does for mappings.
     */
    protected ListImpl _getHidden() {
        if(_Hidden== null) {
            _Hidden = new ListImpl(new ArrayList());
        }
        return _Hidden;
    }

    /**
     * Returns a new array each time; it has zero length when the list was never created.
     */
    public HiddenType[] getHidden() {
        if (_Hidden== null) {
            return new HiddenType[0];
        }
        return (HiddenType[]) _Hidden.toArray(new HiddenType[_Hidden.size()]);
    }

    /**
     * Throws IndexOutOfBoundsException for any index when no list exists.
     */
    public HiddenType getHidden(int idx) {
        if (_Hidden == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((HiddenType)_Hidden.get(idx));
    }

    public int getHiddenLength() {
        if (_Hidden == null) {
            return 0;
        }
        return _Hidden.size();
    }

    /**
     * Replaces all hidden entries with values, in array order; values must not be null.
     */
    public void setHidden(HiddenType[] values) {
        _getHidden().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Hidden.add(values[i]);
        }
    }

    /**
     * Needs an existing list and an index below getHiddenLength().
     */
    public HiddenType setHidden(int idx, HiddenType value) {
        return ((HiddenType) _Hidden.set(idx, value));
    }

    /**
     * Answers from the list's modified flag; unsetHidden resets that flag.
     */
    public boolean isSetHidden() {
        return (_Hidden == null)?false:_Hidden.isModified();
    }

    /**
     * Clears the entries and resets the flag; a list that was never created stays null.
     */
    public void unsetHidden() {
        if (_Hidden!= null) {
            _Hidden.clear();
            _Hidden.setModified(false);
        }
    }

    /**
     * Creates the segment list on first write, as _getHidden does.
     */
    protected ListImpl _getSegment() {
        if(_Segment== null) {
            _Segment = new ListImpl(new ArrayList());
        }
        return _Segment;
    }

    /**
     * Returns a new array each time, empty when unset.
     */
    public SegmentType[] getSegment() {
        if (_Segment== null) {
            return new SegmentType[0];
        }
        return (SegmentType[]) _Segment.toArray(new SegmentType[_Segment.size()]);
    }

    /**
     * No list means any index is out of range.
     */
    public SegmentType getSegment(int idx) {
        if (_Segment == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((SegmentType)_Segment.get(idx));
    }

    public int getSegmentLength() {
        if (_Segment == null) {
            return 0;
        }
        return _Segment.size();
    }

    /**
     * Clears the list, then appends values in order; a null array is not accepted because its
     * length is read.
     */
    public void setSegment(SegmentType[] values) {
        _getSegment().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Segment.add(values[i]);
        }
    }

    /**
     * Needs an existing list and an index below getSegmentLength().
     */
    public SegmentType setSegment(int idx, SegmentType value) {
        return ((SegmentType) _Segment.set(idx, value));
    }

    public boolean isSetSegment() {
        return (_Segment == null)?false:_Segment.isModified();
    }

    /**
     * Clears the entries and resets the flag; a null list stays null.
     */
    public void unsetSegment() {
        if (_Segment!= null) {
            _Segment.clear();
            _Segment.setModified(false);
        }
    }

    /**
     * Returns a new handler that fills this path transformation.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new PathtransformationTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes all segment elements first and then all hidden ones, which matches the order the
     * reader accepts. Each loop's index moves only in its childAsBody call, so the three calls of
     * one pass share an entry; with three segments and one hidden entry, the loops run three times
     * and then once.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        int hiddenIdx = 0;
        final int hiddenLen = ((_Hidden == null)?(0):_Hidden.size());
        int segmentIdx = 0;
        final int segmentLen = ((_Segment == null)?(0):_Segment.size());

        while (segmentIdx != segmentLen) {
            context.startElement("", "segment");
            context.childAsURIs( ((JAXBObject) _Segment.get(segmentIdx)), "Segment");
            context.endNamespaceDecls();
            context.childAsAttributes( ((JAXBObject) _Segment.get(segmentIdx)), "Segment");
            context.endAttributes();
            context.childAsBody( ((JAXBObject) _Segment.get(segmentIdx++)), "Segment");
            context.endElement();
        }

        while (hiddenIdx != hiddenLen) {
            context.startElement("", "hidden");
            context.childAsURIs( ((JAXBObject) _Hidden.get(hiddenIdx)), "Hidden");
            context.endNamespaceDecls();
            context.childAsAttributes( ((JAXBObject) _Hidden.get(hiddenIdx)), "Hidden");
            context.endAttributes();
            context.childAsBody( ((JAXBObject) _Hidden.get(hiddenIdx++)), "Hidden");
            context.endElement();
        }
    }

    public void serializeAttributes(XMLSerializer context) throws SAXException {
        int hiddenIdx = 0;
        final int hiddenLen = ((_Hidden == null)?(0):_Hidden.size());
        final int segmentLen = ((_Segment == null)?(0):_Segment.size());
        for (int segmentIdx = 0; segmentIdx != segmentLen; segmentIdx ++) {
        }
        for (; hiddenIdx != hiddenLen; hiddenIdx ++) {
        }
    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
        int hiddenIdx = 0;
        final int hiddenLen = ((_Hidden == null)?(0):_Hidden.size());
        final int segmentLen = ((_Segment == null)?(0):_Segment.size());
        for (int segmentIdx = 0; segmentIdx != segmentLen; segmentIdx ++) {
        }
        for (; hiddenIdx != hiddenLen; hiddenIdx ++) {
        }
    }

    public Class getPrimaryInterface() {return com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.class;
}

/**
 * Same one-time grammar cache, held in this class's own static field.
 */
public DocumentDeclaration createRawValidator() {
  if(schemaFragment==null)    schemaFragment = SchemaDeserializer.deserialize("");
  return new REDocumentDeclaration(schemaFragment);
}

/**
 * A hidden entry: an urlparameter attribute and a text value. serializeAttributes always writes
 * the urlparameter attribute, whereas SegmentTypeImpl writes its attributes only when they are
 * set.
 */
public static class HiddenTypeImpl implements HiddenType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

/**
 * The element's text, stored exactly as read.
 */
protected String _Value;
/**
 * Filled from the urlparameter attribute.
 */
protected String _Urlparameter;
public static final Class version = com.elbedor.portalnode.urlmapping.impl.JAXBVersion.class;
private static Grammar schemaFragment;

private final static Class PRIMARY_INTERFACE_CLASS() {return com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType.class;}

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    /**
     * Null means unset for both string fields.
     */
    public boolean isSetValue() {
        return (_Value!= null);
    }

    public void unsetValue() {
        _Value = null;
    }

    public String getUrlparameter() {
        return _Urlparameter;
    }

    public void setUrlparameter(String value) {
        _Urlparameter = value;
    }

    public boolean isSetUrlparameter() {
        return (_Urlparameter!= null);
    }

    public void unsetUrlparameter() {
        _Urlparameter = null;
    }

    /**
     * Returns a new handler that fills this hidden entry.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new HiddenTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the value as element text; any exception raised while printing is passed to
     * Util.handlePrintConversionException along with this object.
     */
    public void serializeBody(XMLSerializer context) throws SAXException {
        try {
            context.text(_Value, "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this,e,context);
        }
    }

    /**
     * The attribute is started and ended around the text even when _Urlparameter is null; what
     * text does with null is left to the serializer.
     */
    public void serializeAttributes(XMLSerializer context) throws SAXException {

        context.startAttribute("", "urlparameter");
        try {
            context.text( (_Urlparameter), "Urlparameter");
        } catch (Exception e) {
            Util.handlePrintConversionException(this,e,context);
        }
        context.endAttribute();

    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {return com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType.class;
}

/**
 * Same one-time grammar cache, in this class's own field.
 */
public DocumentDeclaration createRawValidator() {
  if(schemaFragment==null)    schemaFragment = SchemaDeserializer.deserialize("");
  return new REDocumentDeclaration(schemaFragment);
}


    /**
     * States: 0 before the urlparameter attribute, 1 and 2 while that attribute arrives as
     * attribute events (its text, then its end), 3 waiting for the body text, 4 done, after which
     * every event is handed back. The attribute is taken either from the context's pushed
     * attributes, looked up in state 0, or from attribute events; both routes store it through
     * eatText1 and reach state 3.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context,"-----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return HiddenTypeImpl.this;
        }

        /**
         * In state 0 a pushed urlparameter attribute is taken with eatAttribute and stored, and
         * the event is retried in state 3. Without that attribute, and in states 1 to 3, the start
         * tag goes to the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            while (true) {
                switch(state) {
                case 0:
                    {
                        int index = context.getAttribute("","urlparameter");
                        if( index>=0 ) {
                            String v = context.eatAttribute(index);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                    }
                    break;
                case 4:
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
         * Stores the attribute string without whitespace processing; any exception goes to
         * handleParseConversionException.
         */
        private void eatText1(String value)throws SAXException {
            try {
                _Urlparameter=(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Takes the pushed attribute in state 0 the same way enterElement does; in state 4 the end
         * tag is handed back through revertToParentFromLeaveElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch(state) {
                case 0:
                    {
                        int index = context.getAttribute("","urlparameter");
                        if( index>=0 ) {
                            String v = context.eatAttribute(index);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                    }
                    break;
                case 4:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                default:
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * This method has no retry loop: only the urlparameter name in state 0 moves on, to state
         * 1, where its text is expected.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            switch(state) {
            case 0:
                if ( ((___local=="urlparameter")&&(___uri=="")) ) {
                    state = 1;
                    return;
                }
                break;
            case 4:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            default:
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * State 2 accepts only the end of the urlparameter attribute and then moves to state 3;
         * other names there go to the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch(state) {
                case 0:
                    {
                        int index = context.getAttribute("","urlparameter");
                        if( index>=0 ) {
                            String v = context.eatAttribute(index);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                    }
                    break;
                case 2:
                    if ( ((___local=="urlparameter")&&(___uri=="")) ) {
                        state = 3;
                        return;
                    }
                    break;
                case 4:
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
         * In state 0 the pushed attribute is taken first, and the same text then continues into
         * state 3 and becomes the value. For urlparameter "p" with body "x", one text event stores
         * "p" and then "x", ending in state 4. Without the attribute, text in state 0 is ignored.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch(state) {
                    case 0:
                        {
                            int index = context.getAttribute("","urlparameter");
                            if( index>=0 ) {
                                String v = context.eatAttribute(index);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                        }
                        return;
                    // Text of the urlparameter attribute when it arrives as an attribute event.
                    case 1:
                        eatText1(value);
                        state = 2;
                        return;
                    // The body text. Only one text event is taken here; a later one finds state 4
                    // and is handed back.
                    case 3:
                        eatText2(value);
                        state = 4;
                        return;
                    case 4:
                        revertToParentFromText(value);
                        return;
                    default:
                        return;
                    }
                }
            } catch( RuntimeException e ) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the body text unchanged.
         */
        private void eatText2(String value)throws SAXException {
            try {
                _Value=(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

/**
 * A segment: a text value plus optional greedy and urlparameter attributes. greedy is a primitive
 * boolean, so has_Greedy records whether it was given. serializeAttributes writes each attribute
 * only when it is set, greedy first.
 */
public static class SegmentTypeImpl implements SegmentType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

protected String _Value;
/**
 * True once greedy has been set through setGreedy or read from XML; unsetGreedy clears only this
 * flag.
 */
protected boolean has_Greedy;
/**
 * Keeps its last value after unsetGreedy, so isGreedy can return true while isSetGreedy returns
 * false.
 */
protected boolean _Greedy;
protected String _Urlparameter;
public static final Class version = com.elbedor.portalnode.urlmapping.impl.JAXBVersion.class;
private static Grammar schemaFragment;

private final static Class PRIMARY_INTERFACE_CLASS() {return com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType.class;}

    public String getValue() {
        return _Value;
    }

    public void setValue(String value) {
        _Value = value;
    }

    public boolean isSetValue() {
        return (_Value!= null);
    }

    public void unsetValue() {
        _Value = null;
    }

    /**
     * Returns the stored value whatever has_Greedy says; an instance never given greedy reads
     * false.
     */
    public boolean isGreedy() {
        return _Greedy;
    }

    /**
     * Also marks the attribute as present so that serializeAttributes writes it.
     */
    public void setGreedy(boolean value) {
        _Greedy = value;
        has_Greedy = true;
    }

    public boolean isSetGreedy() {
        return has_Greedy;
    }

    public void unsetGreedy() {
        has_Greedy = false;
    }

    public String getUrlparameter() {
        return _Urlparameter;
    }

    public void setUrlparameter(String value) {
        _Urlparameter = value;
    }

    public boolean isSetUrlparameter() {
        return (_Urlparameter!= null);
    }

    public void unsetUrlparameter() {
        _Urlparameter = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new SegmentTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context) throws SAXException {
        try {
            context.text(_Value, "Value");
        } catch (Exception e) {
            Util.handlePrintConversionException(this,e,context);
        }
    }

    public void serializeAttributes(XMLSerializer context) throws SAXException {

        // check if we want to print the attribute
        if(has_Greedy) {
        // printBoolean gives the lexical form, so a true _Greedy becomes the attribute text true.
        context.startAttribute("", "greedy");
        try {
            context.text((DatatypeConverter.printBoolean( _Greedy)), "Greedy");
        } catch (Exception e) {
            Util.handlePrintConversionException(this,e,context);
        }
        context.endAttribute();
        }

        // check if we want to print the attribute
        if( _Urlparameter!=null ) {
        // Unlike in HiddenTypeImpl, this attribute is written only when non-null.
        context.startAttribute("", "urlparameter");
        try {
            context.text( (_Urlparameter), "Urlparameter");
        } catch (Exception e) {
            Util.handlePrintConversionException(this,e,context);
        }
        context.endAttribute();
        }

    }

    public void serializeURIs(XMLSerializer context) throws SAXException {
    }

    public Class getPrimaryInterface() {return com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType.class;
}

/**
 * Same one-time grammar cache, in this class's own field.
 */
public DocumentDeclaration createRawValidator() {
  if(schemaFragment==null)    schemaFragment = SchemaDeserializer.deserialize("");
  return new REDocumentDeclaration(schemaFragment);
}


    /**
     * States: 0 before greedy, 1 and 2 while greedy arrives as attribute events, 3 before
     * urlparameter, 4 and 5 while urlparameter arrives that way, 6 waiting for the body text, 7
     * done. States 0 and 3 also look each attribute up among the pushed attributes, and they move
     * on whether or not it is there, because both attributes are optional.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context,"--------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return SegmentTypeImpl.this;
        }

        /**
         * A start tag in states 0 and 3 takes any pushed attributes and reaches state 6; there it
         * has no case, so the base class receives it.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            while (true) {
                switch(state) {
                case 0:
                    {
                        int index = context.getAttribute("","greedy");
                        if( index>=0 ) {
                            String v = context.eatAttribute(index);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    }
                case 3:
                    {
                        int index = context.getAttribute("","urlparameter");
                        if( index>=0 ) {
                            String v = context.eatAttribute(index);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    }
                case 7:
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                default:
                    super.enterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
            }
        }

        /**
         * Stores urlparameter unchanged.
         */
        private void eatText1(String value)throws SAXException {
            try {
                _Urlparameter=(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses whitespace before parsing, so " true " parses to true. has_Greedy is set only
         * after parsing returns, so if parsing throws, the flag stays as it was and the exception
         * goes to handleParseConversionException.
         */
        private void eatText2(String value)throws SAXException {
            try {
                _Greedy=(DatatypeConverter.parseBoolean( WhiteSpaceProcessor.collapse(value)));
                has_Greedy=true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * An end tag in states 0 and 3 takes pending attributes first. In state 6, where no text
         * has been read, it goes to the base class; in state 7 it is handed back.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch(state) {
                case 0:
                    {
                        int index = context.getAttribute("","greedy");
                        if( index>=0 ) {
                            String v = context.eatAttribute(index);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    }
                case 3:
                    {
                        int index = context.getAttribute("","urlparameter");
                        if( index>=0 ) {
                            String v = context.eatAttribute(index);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    }
                case 7:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                default:
                    super.leaveElement(___uri, ___local, ___qname);
                    return;
                }
            }
        }

        /**
         * A name that does not match skips the optional attribute, so an urlparameter event in
         * state 0 passes through state 3 and ends in state 4.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch(state) {
                case 0:
                    if ( ((___local=="greedy")&&(___uri=="")) ) {
                        state = 1;
                        return;
                    }
                    state = 3;
                    continue;
                case 3:
                    if ( ((___local=="urlparameter")&&(___uri=="")) ) {
                        state = 4;
                        return;
                    }
                    state = 6;
                    continue;
                case 7:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    return;
                }
            }
        }

        /**
         * States 2 and 5 accept only the end of their own attribute; other names go to the base
         * class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch(state) {
                case 0:
                    {
                        int index = context.getAttribute("","greedy");
                        if( index>=0 ) {
                            String v = context.eatAttribute(index);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    }
                case 2:
                    if ( ((___local=="greedy")&&(___uri=="")) ) {
                        state = 3;
                        return;
                    }
                    break;
                case 3:
                    {
                        int index = context.getAttribute("","urlparameter");
                        if( index>=0 ) {
                            String v = context.eatAttribute(index);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    }
                case 5:
                    if ( ((___local=="urlparameter")&&(___uri=="")) ) {
                        state = 6;
                        return;
                    }
                    break;
                case 7:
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
         * For greedy "true", urlparameter "u" and body "abc", the text event in state 0 stores
         * true and moves to 3, stores "u" and moves to 6, then stores "abc" and stops in 7. A
         * second text event would be handed back.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch(state) {
                    case 0:
                        {
                            int index = context.getAttribute("","greedy");
                            if( index>=0 ) {
                                String v = context.eatAttribute(index);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        }
                    // Text of greedy when it arrives as an attribute event.
                    case 1:
                        eatText2(value);
                        state = 2;
                        return;
                    case 3:
                        {
                            int index = context.getAttribute("","urlparameter");
                            if( index>=0 ) {
                                String v = context.eatAttribute(index);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        }
                    // Text of urlparameter when it arrives as an attribute event.
                    case 4:
                        eatText1(value);
                        state = 5;
                        return;
                    // The body text, taken from the first text event only.
                    case 6:
                        eatText3(value);
                        state = 7;
                        return;
                    case 7:
                        revertToParentFromText(value);
                        return;
                    default:
                        return;
                    }
                }
            } catch( RuntimeException e ) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the body text unchanged.
         */
        private void eatText3(String value)throws SAXException {
            try {
                _Value=(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}

    /**
     * States: 0 before the segments, 1 inside a segment start until its handler is spawned, 2
     * waiting for the segment end tag, 3 after a segment (another segment or the first hidden), 4
     * inside a hidden start, 5 waiting for the hidden end tag, 6 after a hidden, where only more
     * hidden entries are accepted. Because state 6 no longer accepts segment, all segments must
     * come before any hidden entry.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context,"-------");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return PathtransformationTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
            while (true) {
                switch(state) {
                case 0:
                    if ( ((___local=="segment")&&(___uri=="")) ) {
                        // Attributes are pushed with true here, unlike the false used for
                        // parameters and mapping; the segment and hidden handlers look their
                        // attributes up from the context.
                        context.pushAttributes(__atts, true );
                        state = 1;
                        return;
                    }
                    state = 3;
                    continue;
                // If greedy or urlparameter is pending, it is consumed and the same event is
                // forwarded to context.getCurrentHandler(), whichever handler is current after the
                // attribute is consumed. enterAttribute state 1 is where a segment handler is
                // spawned from an attribute. A segment with neither attribute goes to the base
                // class here.
                case 1:
                    {
                        int index = context.getAttribute("","greedy");
                        if ( index>=0 ) {
                            context.consumeAttribute(index);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        index = context.getAttribute("","urlparameter");
                        if ( index>=0 ) {
                            context.consumeAttribute(index);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                    }
                    break;
                // After a segment, either another segment or the first hidden entry may start;
                // anything else skips to state 6.
                case 3:
                    if ( ((___local=="segment")&&(___uri=="")) ) {
                        context.pushAttributes(__atts, true );
                        state = 1;
                        return;
                    }
                    if ( ((___local=="hidden")&&(___uri=="")) ) {
                        context.pushAttributes(__atts, true );
                        state = 4;
                        return;
                    }
                    state = 6;
                    continue;
                // A hidden entry is forwarded this way only when its urlparameter attribute is
                // pending; otherwise the event goes to the base class.
                case 4:
                    {
                        int index = context.getAttribute("","urlparameter");
                        if ( index>=0 ) {
                            context.consumeAttribute(index);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                    }
                    break;
                // Only hidden elements may follow a hidden element; any other start tag is handed
                // back to the parent.
                case 6:
                    if ( ((___local=="hidden")&&(___uri=="")) ) {
                        context.pushAttributes(__atts, true );
                        state = 4;
                        return;
                    }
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
         * Mirrors enterElement: states 1 and 4 consume and forward, and states 2 and 5 pop the
         * attributes pushed at the matching start tag.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch(state) {
                case 0:
                    state = 3;
                    continue;
                // An end tag that follows directly on a segment start with attributes is forwarded
                // the same way, after the attribute is consumed.
                case 1:
                    {
                        int index = context.getAttribute("","greedy");
                        if ( index>=0 ) {
                            context.consumeAttribute(index);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        index = context.getAttribute("","urlparameter");
                        if ( index>=0 ) {
                            context.consumeAttribute(index);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                    }
                    break;
                case 2:
                    if ( ((___local=="segment")&&(___uri=="")) ) {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;
                case 3:
                    state = 6;
                    continue;
                case 4:
                    {
                        int index = context.getAttribute("","urlparameter");
                        if ( index>=0 ) {
                            context.consumeAttribute(index);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                    }
                    break;
                case 5:
                    if ( ((___local=="hidden")&&(___uri=="")) ) {
                        context.popAttributes();
                        state = 6;
                        return;
                    }
                    break;
                case 6:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                default:
                    break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Child handlers are created here for elements that carry attributes. greedy or
         * urlparameter in state 1 spawns a SegmentTypeImpl handler that resumes in state 2;
         * urlparameter in state 4 spawns a HiddenTypeImpl handler that resumes in state 5. Each
         * new object is appended to its list.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch(state) {
                case 0:
                    state = 3;
                    continue;
                case 1:
                    if ( ((___local=="greedy")&&(___uri=="")) ) {
                        _getSegment().add((SegmentTypeImpl) spawnChildFromEnterAttribute((SegmentTypeImpl.class),2, ___uri,___local,___qname));
                        return;
                    }
                    if ( ((___local=="urlparameter")&&(___uri=="")) ) {
                        _getSegment().add((SegmentTypeImpl) spawnChildFromEnterAttribute((SegmentTypeImpl.class),2, ___uri,___local,___qname));
                        return;
                    }
                    break;
                case 3:
                    state = 6;
                    continue;
                case 4:
                    if ( ((___local=="urlparameter")&&(___uri=="")) ) {
                        _getHidden().add((HiddenTypeImpl) spawnChildFromEnterAttribute((HiddenTypeImpl.class),5, ___uri,___local,___qname));
                        return;
                    }
                    break;
                case 6:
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
         * Applies the same consume-and-forward handling as leaveElement in states 1 and 4.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
            while (true) {
                switch(state) {
                case 0:
                    state = 3;
                    continue;
                case 1:
                    {
                        int index = context.getAttribute("","greedy");
                        if ( index>=0 ) {
                            context.consumeAttribute(index);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        index = context.getAttribute("","urlparameter");
                        if ( index>=0 ) {
                            context.consumeAttribute(index);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                    }
                    break;
                case 3:
                    state = 6;
                    continue;
                case 4:
                    {
                        int index = context.getAttribute("","urlparameter");
                        if ( index>=0 ) {
                            context.consumeAttribute(index);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                    }
                    break;
                case 6:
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
         * A segment with no attributes but with text is spawned here, from the text. In state 4
         * without urlparameter the text is ignored, because this handler spawns hidden entries
         * only from that attribute.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch(state) {
                    case 0:
                        state = 3;
                        continue;
                    case 1:
                        {
                            int index = context.getAttribute("","greedy");
                            if ( index>=0 ) {
                                context.consumeAttribute(index);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            index = context.getAttribute("","urlparameter");
                            if ( index>=0 ) {
                                context.consumeAttribute(index);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            _getSegment().add((SegmentTypeImpl) spawnChildFromText((SegmentTypeImpl.class),2, value));
                            return;
                        }
                    case 3:
                        state = 6;
                        continue;
                    case 4:
                        {
                            int index = context.getAttribute("","urlparameter");
                            if ( index>=0 ) {
                                context.consumeAttribute(index);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            return;
                        }
                    case 6:
                        revertToParentFromText(value);
                        return;
                    default:
                        return;
                    }
                }
            } catch( RuntimeException e ) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}

/**
 * States: 0 between children, 1 inside parameters until its handler is spawned, 2 waiting for its
 * end tag, 3 inside pathtransformation until its handler is spawned, 4 waiting for that end tag.
 * Both end tags return to state 0, so either child may come next, and in state 0 any event that is
 * neither start tag is handed back, which ends the mapping. Unlike the other handlers, it decides
 * each event in a single switch with no retry loop.
 */
public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

    public Unmarshaller(UnmarshallingContext context) {
        super(context,"-----");
    }

    protected Unmarshaller(UnmarshallingContext context, int startState) {
        this(context);
        state = startState;
    }

    public Object owner() {
        return MappingTypeImpl.this;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts) throws SAXException {
        switch(state) {
        case 0:
            if ( ((___local=="parameters")&&(___uri=="")) ) {
                context.pushAttributes(__atts, false );
                state = 1;
                return;
            }
            if ( ((___local=="pathtransformation")&&(___uri=="")) ) {
                context.pushAttributes(__atts, false );
                state = 3;
                return;
            }
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            return;
        // Every start tag inside parameters spawns a JAXBparametersTypeImpl handler that resumes
        // in state 2; a second parameters element replaces the first object.
        case 1:
            if ( ((___local=="parameter")&&(___uri=="")) ) {
                _Parameters = (JAXBparametersTypeImpl) spawnChildFromEnterElement((JAXBparametersTypeImpl.class),2, ___uri,___local,___qname,__atts);
                return;
            }
            _Parameters = (JAXBparametersTypeImpl) spawnChildFromEnterElement((JAXBparametersTypeImpl.class),2, ___uri,___local,___qname,__atts);
            return;
        // Any start tag inside pathtransformation, whether segment, hidden or another name, spawns
        // a PathtransformationTypeImpl handler that resumes in state 4; that handler then checks
        // the name itself.
        case 3:
            if ( ((___local=="segment")&&(___uri=="")) ) {
                _Pathtransformation = (PathtransformationTypeImpl) spawnChildFromEnterElement((PathtransformationTypeImpl.class),4, ___uri,___local,___qname,__atts);
                return;
            }
            if ( ((___local=="hidden")&&(___uri=="")) ) {
                _Pathtransformation = (PathtransformationTypeImpl) spawnChildFromEnterElement((PathtransformationTypeImpl.class),4, ___uri,___local,___qname,__atts);
                return;
            }
            _Pathtransformation = (PathtransformationTypeImpl) spawnChildFromEnterElement((PathtransformationTypeImpl.class),4, ___uri,___local,___qname,__atts);
            return;
        default:
            super.enterElement(___uri, ___local, ___qname, __atts);
            return;
        }
    }

    /**
     * In state 0 the end tag is the mapping's own and is handed back. States 1 and 3 cover an
     * empty parameters or pathtransformation element by spawning from the end tag.
     */
    public void leaveElement(String ___uri, String ___local, String ___qname) throws SAXException {
        switch(state) {
        case 0:
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
            return;
        case 1:
            _Parameters = (JAXBparametersTypeImpl) spawnChildFromLeaveElement((JAXBparametersTypeImpl.class),2, ___uri,___local,___qname);
            return;
        case 2:
            if ( ((___local=="parameters")&&(___uri=="")) ) {
                context.popAttributes();
                state = 0;
                return;
            }
            break;
        case 3:
            _Pathtransformation = (PathtransformationTypeImpl) spawnChildFromLeaveElement((PathtransformationTypeImpl.class),4, ___uri,___local,___qname);
            return;
        case 4:
            if ( ((___local=="pathtransformation")&&(___uri=="")) ) {
                context.popAttributes();
                state = 0;
                return;
            }
            break;
        default:
            break;
        }
        super.leaveElement(___uri, ___local, ___qname);
    }

    /**
     * In state 0 attribute events are handed back; in states 1 and 3 they start the child's
     * content.
     */
    public void enterAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
        switch(state) {
        case 0:
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            return;
        case 1:
            _Parameters = (JAXBparametersTypeImpl) spawnChildFromEnterAttribute((JAXBparametersTypeImpl.class),2, ___uri,___local,___qname);
            return;
        case 3:
            _Pathtransformation = (PathtransformationTypeImpl) spawnChildFromEnterAttribute((PathtransformationTypeImpl.class),4, ___uri,___local,___qname);
            return;
        default:
            super.enterAttribute(___uri, ___local, ___qname);
            return;
        }
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname) throws SAXException {
        switch(state) {
        case 0:
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            return;
        case 1:
            _Parameters = (JAXBparametersTypeImpl) spawnChildFromLeaveAttribute((JAXBparametersTypeImpl.class),2, ___uri,___local,___qname);
            return;
        case 3:
            _Pathtransformation = (PathtransformationTypeImpl) spawnChildFromLeaveAttribute((PathtransformationTypeImpl.class),4, ___uri,___local,___qname);
            return;
        default:
            super.leaveAttribute(___uri, ___local, ___qname);
            return;
        }
    }

    /**
     * Text in state 0 is handed back, text in states 1 and 3 spawns the matching child handler,
     * and text in states 2 and 4 is dropped. A RuntimeException raised on the way is reported,
     * with the text, through handleUnexpectedTextException.
     */
    public void handleText(String value)
        throws SAXException
    {
        try {
            switch(state) {
            case 0:
                revertToParentFromText(value);
                return;
            case 1:
                _Parameters = (JAXBparametersTypeImpl) spawnChildFromText((JAXBparametersTypeImpl.class),2, value);
                return;
            case 3:
                _Pathtransformation = (PathtransformationTypeImpl) spawnChildFromText((PathtransformationTypeImpl.class),4, value);
                return;
            default:
                return;
            }
        } catch( RuntimeException e ) {
            handleUnexpectedTextException(value, e);
        }
    }

}

}

}
