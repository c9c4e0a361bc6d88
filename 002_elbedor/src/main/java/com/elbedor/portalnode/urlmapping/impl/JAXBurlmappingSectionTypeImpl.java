/*
 * Converts a nested XML section to and from a tree of objects. A section holds optional parameters
 * and an ordered list of mapping entries. Each mapping holds a path transformation and optional
 * parameters, and each path transformation holds ordered segment and hidden entries made of
 * attributes and text. Reading runs through each class's inner Unmarshaller, a numbered-state
 * handler that takes element, attribute and text events, fills its owner and spawns child handlers
 * for nested elements. Writing runs through serializeBody on an XMLSerializer in the order the
 * handlers accept. Each class caches a schema grammar statically to build validators.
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
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Root of the object tree. It keeps at most one parameters object and any number of mapping
 * entries, and offers list-style accessors over the mappings. Its Unmarshaller fills both fields.
 * serializeBody writes them back as a parameters element followed by one mapping element per list
 * entry. Each nested class models a level below and repeats the same pattern: fields, accessors,
 * serializer methods, validator factory and a state-machine handler.
 */
public class JAXBurlmappingSectionTypeImpl implements JAXBurlmappingSectionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Stays null until something adds or sets a mapping. The read-only accessors test for null
     * instead of creating the list, so inspecting an empty section allocates nothing. Entries
     * added during unmarshalling are MappingTypeImpl objects, and serializeBody casts each entry
     * to JAXBObject.
     */
    protected ListImpl _Mapping;
    /**
     * Null means the section has no parameters element: serializeBody writes none and
     * isSetParameters reports false. A later parameters element read by the Unmarshaller replaces
     * any earlier value.
     */
    protected JAXBparametersType _Parameters;
    public final static Class version = JAXBVersion.class;

    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        return JAXBurlmappingSectionType.class;
    }

    /**
     * Creates the backing list on first use and returns the same instance afterwards. setMapping
     * and the Unmarshaller go through here because they must add entries. The public getters read
     * _Mapping directly so that they never create it.
     */
    protected ListImpl _getMapping()
    {
        if (_Mapping == null) {
            _Mapping = new ListImpl(new ArrayList());
        }
        return _Mapping;
    }

    /**
     * Returns a fresh array on each call. When no list exists yet, it returns a zero-length array
     * rather than null, so callers can loop over the result without a null check.
     */
    public JAXBurlmappingSectionType.MappingType[] getMapping()
    {
        if (_Mapping == null) {
            return new JAXBurlmappingSectionType.MappingType[ 0 ] ;
        }
        // The target array is sized to the current list size, so toArray fills it exactly; for
        // three mappings the result has length three, in list order.
        return ((JAXBurlmappingSectionType.MappingType[]) ((JAXBurlmappingSectionType.MappingType[]) _Mapping.toArray(new JAXBurlmappingSectionType.MappingType[_Mapping.size()])));
    }

    /**
     * With no list yet, this throws IndexOutOfBoundsException for any index, the same outcome as
     * indexing an empty list; otherwise the list's own range check applies.
     */
    public JAXBurlmappingSectionType.MappingType getMapping(int idx)
    {
        if (_Mapping == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((JAXBurlmappingSectionType.MappingType) _Mapping.get(idx));
    }

    /**
     * Reports zero without allocating the list when it was never created.
     */
    public int getMappingLength()
    {
        if (_Mapping == null) {
            return  0;
        }
        return _Mapping.size();
    }

    /**
     * Replaces the whole content: the list is created if needed and cleared, then the new values
     * are appended in array order. A null array throws NullPointerException at values.length,
     * after the clear has already happened.
     */
    public void setMapping(JAXBurlmappingSectionType.MappingType[] values)
    {
        _getMapping().clear();
        int len = values.length;
        for (int i = 0; (i<len); i ++) {
            _Mapping.add(values[i]);
        }
    }

    /**
     * Replaces one existing entry and returns the one it replaced. Unlike setMapping with an
     * array, this does not create the list. Before any mapping has been added, _Mapping is null
     * and the call throws NullPointerException; otherwise the list's range check applies.
     */
    public JAXBurlmappingSectionType.MappingType setMapping(int idx, JAXBurlmappingSectionType.MappingType value)
    {
        return ((JAXBurlmappingSectionType.MappingType) _Mapping.set(idx, value));
    }

    /**
     * Reports the list's modified flag rather than whether the list holds entries, and false when
     * the list was never created.
     */
    public boolean isSetMapping()
    {
        return ((_Mapping == null)?false:_Mapping.isModified());
    }

    /**
     * Empties the list and then clears its modified flag, so isSetMapping reports false
     * afterwards; the list object itself is kept and reused by later additions.
     */
    public void unsetMapping()
    {
        if (_Mapping!= null) {
            _Mapping.clear();
            _Mapping.setModified(false);
        }
    }

    public JAXBparametersType getParameters()
    {
        return  _Parameters;
    }

    /**
     * Passing null has the same effect as unsetParameters, and serializeBody then writes no
     * parameters element.
     */
    public void setParameters(JAXBparametersType value)
    {
        _Parameters = value;
    }

    public boolean isSetParameters()
    {
        return (_Parameters!= null);
    }

    public void unsetParameters()
    {
        _Parameters = null;
    }

    /**
     * Each call builds a new handler bound to this instance through the inner class, so the
     * handler writes straight into this object's fields as events are fed to it.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new Unmarshaller(context);
    }

    /**
     * Writes the parameters element first, then one mapping element per entry, which is the order
     * the Unmarshaller accepts. Every child element follows the same sequence: start it, let the
     * child declare its namespace URIs, close the declarations, let the child write its
     * attributes, close the attributes, then let it write its body and end the element.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int index = 0;
        // The count is taken once before writing, and a null list counts as zero, so a section
        // with no mappings writes only the optional parameters element.
        int length = ((_Mapping == null)?0:_Mapping.size());
        // An unset parameters object produces no element at all rather than an empty one.
        if (_Parameters!= null) {
            context.startElement("", "parameters");
            context.childAsURIs(((JAXBObject) _Parameters), "Parameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Parameters), "Parameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Parameters), "Parameters");
            context.endElement();
        }
        // The loop ends when index reaches the count taken above; with two mappings it runs for
        // index 0 and 1 and stops at 2.
        while (index!= length) {
            context.startElement("", "mapping");
            // uriIndex and attIndex are copies of index, so the URI pass and the attribute pass
            // read the same entry as the body pass. Their post-increments change only the copies;
            // only the body call on index moves the loop forward.
            int uriIndex = index;
            context.childAsURIs(((JAXBObject) _Mapping.get((uriIndex ++))), "Mapping");
            context.endNamespaceDecls();
            int attIndex = index;
            context.childAsAttributes(((JAXBObject) _Mapping.get((attIndex ++))), "Mapping");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Mapping.get((index ++))), "Mapping");
            context.endElement();
        }
    }

    /**
     * Writes no attributes for the section element: the loop only counts up to the list size and
     * never calls the serializer.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int length = ((_Mapping == null)?0:_Mapping.size());
        int index = 0;
        while (index!= length) {
            index += 1;
        }
    }

    /**
     * Declares no namespace URIs for the section element; as in serializeAttributes, the loop
     * calls nothing on the serializer.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int length = ((_Mapping == null)?0:_Mapping.size());
        int index = 0;
        while (index!= length) {
            index += 1;
        }
    }

    /**
     * Reports the schema interface this object implements rather than the Impl class.
     */
    public Class getPrimaryInterface()
    {
        return JAXBurlmappingSectionType.class;
    }

    /**
     * Shared by every instance of this class. It is filled on the first createRawValidator call,
     * so the grammar is deserialized once and reused by later calls.
     */
    private static Grammar schemaFragment;

    /**
     * Loads the grammar into the static cache if it is still empty, then wraps it in a new
     * REDocumentDeclaration on every call, so each caller gets its own validator over the shared
     * grammar.
     */
    public DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }


    /**
     * One mapping entry: a path transformation plus optional parameters. Its Unmarshaller accepts
     * parameters and pathtransformation child elements in either order, each replacing any earlier
     * one. serializeBody always writes the pathtransformation element before the optional
     * parameters element.
     */
    public static class MappingTypeImpl implements JAXBurlmappingSectionType.MappingType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        /**
         * Null means there is no parameters element inside this mapping, and serializeBody then
         * skips it. A second parameters element read by the Unmarshaller replaces the first.
         */
        protected JAXBparametersType _Parameters;
        /**
         * Holds the PathtransformationTypeImpl built from the pathtransformation element. Because
         * the Unmarshaller returns to its start state after each child, a later pathtransformation
         * element in the same mapping replaces this value.
         */
        protected JAXBurlmappingSectionType.MappingType.PathtransformationType _Pathtransformation;
        public final static Class version = JAXBVersion.class;

        private final static Class PRIMARY_INTERFACE_CLASS()
        {
            return JAXBurlmappingSectionType.MappingType.class;
        }

        public JAXBparametersType getParameters()
        {
            return  _Parameters;
        }

        public void setParameters(JAXBparametersType value)
        {
            _Parameters = value;
        }

        public boolean isSetParameters()
        {
            return (_Parameters!= null);
        }

        public void unsetParameters()
        {
            _Parameters = null;
        }

        public JAXBurlmappingSectionType.MappingType.PathtransformationType getPathtransformation()
        {
            return  _Pathtransformation;
        }

        public void setPathtransformation(JAXBurlmappingSectionType.MappingType.PathtransformationType value)
        {
            _Pathtransformation = value;
        }

        public boolean isSetPathtransformation()
        {
            return (_Pathtransformation!= null);
        }

        public void unsetPathtransformation()
        {
            _Pathtransformation = null;
        }

        /**
         * Returns a new handler that writes into this mapping's fields; each call starts a
         * separate handler over the same object.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
        {
            return new Unmarshaller(context);
        }

        /**
         * Writes a pathtransformation element first on every call. Then, only when parameters are
         * set, it writes a parameters element. Each element follows the same start, URIs,
         * attributes, body, end sequence used by the section.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("", "pathtransformation");
            context.childAsURIs(((JAXBObject) _Pathtransformation), "Pathtransformation");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Pathtransformation), "Pathtransformation");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Pathtransformation), "Pathtransformation");
            context.endElement();
            if (_Parameters!= null) {
                context.startElement("", "parameters");
                context.childAsURIs(((JAXBObject) _Parameters), "Parameters");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _Parameters), "Parameters");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Parameters), "Parameters");
                context.endElement();
            }
        }

        /**
         * A mapping element carries no attributes of its own, so nothing is written here.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * No namespace URIs are declared for a mapping element.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface()
        {
            return JAXBurlmappingSectionType.MappingType.class;
        }

        /**
         * A separate static field from the section's cache, so each class keeps its own grammar,
         * loaded once on first use.
         */
        private static Grammar schemaFragment;

        public DocumentDeclaration createRawValidator()
        {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }


        /**
         * Holds two ordered lists, segment entries and hidden entries. Its Unmarshaller accepts
         * every segment element before any hidden element. serializeBody writes them back in that
         * same order, so a read-then-write cycle keeps each list's order.
         */
        public static class PathtransformationTypeImpl implements JAXBurlmappingSectionType.MappingType.PathtransformationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Lazily created list of HiddenTypeImpl entries. It stays null until the first hidden
             * entry is read or setHidden is called.
             */
            protected ListImpl _Hidden;
            /**
             * Lazily created list of SegmentTypeImpl entries. It stays null until the first
             * segment entry is read or setSegment is called.
             */
            protected ListImpl _Segment;
            public final static Class version = JAXBVersion.class;

            private final static Class PRIMARY_INTERFACE_CLASS()
            {
                return JAXBurlmappingSectionType.MappingType.PathtransformationType.class;
            }

            /**
             * Creates the hidden list on first use. Only setHidden and the Unmarshaller call this,
             * so read-only access never allocates the list.
             */
            protected ListImpl _getHidden()
            {
                if (_Hidden == null) {
                    _Hidden = new ListImpl(new ArrayList());
                }
                return _Hidden;
            }

            /**
             * Returns a zero-length array when no list exists; otherwise a new array sized to the
             * list, so two hidden entries give an array of length two in list order.
             */
            public JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType[] getHidden()
            {
                if (_Hidden == null) {
                    return new JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType[ 0 ] ;
                }
                return ((JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType[]) ((JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType[]) _Hidden.toArray(new JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType[_Hidden.size()])));
            }

            /**
             * Throws IndexOutOfBoundsException for any index while the list is absent, matching
             * the behaviour of an empty list.
             */
            public JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType getHidden(int idx)
            {
                if (_Hidden == null) {
                    throw new IndexOutOfBoundsException();
                }
                return ((JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType) _Hidden.get(idx));
            }

            public int getHiddenLength()
            {
                if (_Hidden == null) {
                    return  0;
                }
                return _Hidden.size();
            }

            /**
             * Clears any previous hidden entries before copying the array in order. A null array
             * fails at values.length after the clear has run.
             */
            public void setHidden(JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType[] values)
            {
                _getHidden().clear();
                int len = values.length;
                for (int i = 0; (i<len); i ++) {
                    _Hidden.add(values[i]);
                }
            }

            /**
             * Needs an existing list: while _Hidden is null this throws NullPointerException
             * rather than an index error.
             */
            public JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType setHidden(int idx, JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType value)
            {
                return ((JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType) _Hidden.set(idx, value));
            }

            /**
             * Depends on the list's modified flag, not on its size; false while the list was never
             * created.
             */
            public boolean isSetHidden()
            {
                return ((_Hidden == null)?false:_Hidden.isModified());
            }

            /**
             * After clearing, the modified flag is reset so isSetHidden turns false; the empty
             * list object stays in place.
             */
            public void unsetHidden()
            {
                if (_Hidden!= null) {
                    _Hidden.clear();
                    _Hidden.setModified(false);
                }
            }

            /**
             * Creates the segment list on first use; only setSegment and the Unmarshaller reach
             * it.
             */
            protected ListImpl _getSegment()
            {
                if (_Segment == null) {
                    _Segment = new ListImpl(new ArrayList());
                }
                return _Segment;
            }

            /**
             * Returns a zero-length array when no list exists, otherwise a new array filled in
             * list order.
             */
            public JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType[] getSegment()
            {
                if (_Segment == null) {
                    return new JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType[ 0 ] ;
                }
                return ((JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType[]) ((JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType[]) _Segment.toArray(new JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType[_Segment.size()])));
            }

            /**
             * Index errors surface as IndexOutOfBoundsException both before the list exists and
             * through the list's own range check.
             */
            public JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType getSegment(int idx)
            {
                if (_Segment == null) {
                    throw new IndexOutOfBoundsException();
                }
                return ((JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType) _Segment.get(idx));
            }

            public int getSegmentLength()
            {
                if (_Segment == null) {
                    return  0;
                }
                return _Segment.size();
            }

            /**
             * Clears existing segments before appending the array's entries in order. A null array
             * fails at values.length after the clear.
             */
            public void setSegment(JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType[] values)
            {
                _getSegment().clear();
                int len = values.length;
                for (int i = 0; (i<len); i ++) {
                    _Segment.add(values[i]);
                }
            }

            /**
             * Requires that _Segment already exists; before any segment is added this throws
             * NullPointerException.
             */
            public JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType setSegment(int idx, JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType value)
            {
                return ((JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType) _Segment.set(idx, value));
            }

            /**
             * Reports the modified flag of the segment list, false when the list is absent.
             */
            public boolean isSetSegment()
            {
                return ((_Segment == null)?false:_Segment.isModified());
            }

            /**
             * Clears the segments and resets the modified flag so isSetSegment reports false.
             */
            public void unsetSegment()
            {
                if (_Segment!= null) {
                    _Segment.clear();
                    _Segment.setModified(false);
                }
            }

            /**
             * Returns a new handler bound to this path transformation, filling its two lists as
             * segment and hidden elements arrive.
             */
            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
            {
                return new Unmarshaller(context);
            }

            /**
             * Writes every segment element before any hidden element; with two segments and one
             * hidden entry, the output is segment, segment, hidden. Both counts are taken once
             * before writing, and an absent list counts as zero.
             */
            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                int hiddenIndex = 0;
                int hiddenLength = ((_Hidden == null)?0:_Hidden.size());
                int segmentIndex = 0;
                int segmentLength = ((_Segment == null)?0:_Segment.size());
                while (segmentIndex!= segmentLength) {
                    context.startElement("", "segment");
                    // segmentUriIndex and segmentAttIndex copy the loop index so all three passes
                    // read the same segment; only the body call advances segmentIndex.
                    int segmentUriIndex = segmentIndex;
                    context.childAsURIs(((JAXBObject) _Segment.get((segmentUriIndex ++))), "Segment");
                    context.endNamespaceDecls();
                    int segmentAttIndex = segmentIndex;
                    context.childAsAttributes(((JAXBObject) _Segment.get((segmentAttIndex ++))), "Segment");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Segment.get((segmentIndex ++))), "Segment");
                    context.endElement();
                }
                while (hiddenIndex!= hiddenLength) {
                    context.startElement("", "hidden");
                    // Same copy pattern for hidden entries: the URI and attribute passes use
                    // copies, and the body call's increment on hiddenIndex ends each iteration.
                    int hiddenUriIndex = hiddenIndex;
                    context.childAsURIs(((JAXBObject) _Hidden.get((hiddenUriIndex ++))), "Hidden");
                    context.endNamespaceDecls();
                    int hiddenAttIndex = hiddenIndex;
                    context.childAsAttributes(((JAXBObject) _Hidden.get((hiddenAttIndex ++))), "Hidden");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Hidden.get((hiddenIndex ++))), "Hidden");
                    context.endElement();
                }
            }

            /**
             * Writes no attributes for the pathtransformation element; both loops only count
             * through the lists.
             */
            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
                int hiddenIndex = 0;
                int hiddenLength = ((_Hidden == null)?0:_Hidden.size());
                int segmentLength = ((_Segment == null)?0:_Segment.size());
                int segmentIndex = 0;
                while (segmentIndex!= segmentLength) {
                    segmentIndex += 1;
                }
                while (hiddenIndex!= hiddenLength) {
                    hiddenIndex += 1;
                }
            }

            /**
             * Declares no namespace URIs; as in serializeAttributes, both loops run without
             * calling the serializer.
             */
            public void serializeURIs(XMLSerializer context)
                throws SAXException
            {
                int hiddenIndex = 0;
                int hiddenLength = ((_Hidden == null)?0:_Hidden.size());
                int segmentLength = ((_Segment == null)?0:_Segment.size());
                int segmentIndex = 0;
                while (segmentIndex!= segmentLength) {
                    segmentIndex += 1;
                }
                while (hiddenIndex!= hiddenLength) {
                    hiddenIndex += 1;
                }
            }

            public Class getPrimaryInterface()
            {
                return JAXBurlmappingSectionType.MappingType.PathtransformationType.class;
            }

            private static Grammar schemaFragment;

            /**
             * Loads this class's own grammar once into its static cache and builds a new
             * REDocumentDeclaration around it on each call.
             */
            public DocumentDeclaration createRawValidator()
            {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize("");
                }
                return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
            }


            /**
             * Leaf entry holding an urlparameter attribute and the element's text. Its
             * Unmarshaller expects the attribute before the text. serializeAttributes writes
             * urlparameter on every call without checking isSetUrlparameter, unlike
             * SegmentTypeImpl, which tests each attribute first.
             */
            public static class HiddenTypeImpl implements JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                /**
                 * Text content of the hidden element, stored exactly as received with no
                 * whitespace processing.
                 */
                protected String _Value;
                /**
                 * Value of the urlparameter attribute, stored as received with no conversion.
                 */
                protected String _Urlparameter;
                public final static Class version = JAXBVersion.class;

                private final static Class PRIMARY_INTERFACE_CLASS()
                {
                    return JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType.class;
                }

                public String getValue()
                {
                    return  _Value;
                }

                public void setValue(String value)
                {
                    _Value = value;
                }

                public boolean isSetValue()
                {
                    return (_Value!= null);
                }

                public void unsetValue()
                {
                    _Value = null;
                }

                public String getUrlparameter()
                {
                    return  _Urlparameter;
                }

                public void setUrlparameter(String value)
                {
                    _Urlparameter = value;
                }

                public boolean isSetUrlparameter()
                {
                    return (_Urlparameter!= null);
                }

                public void unsetUrlparameter()
                {
                    _Urlparameter = null;
                }

                /**
                 * Returns a new handler for this hidden entry; the path transformation's handler
                 * creates one when an urlparameter attribute appears inside a hidden element.
                 */
                public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
                {
                    return new Unmarshaller(context);
                }

                /**
                 * Writes _Value as the element's text. Any exception from the serializer goes to
                 * Util.handlePrintConversionException together with this object, instead of
                 * propagating directly.
                 */
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    try {
                        context.text(_Value, "Value");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                }

                /**
                 * Opens, fills and closes an urlparameter attribute on every call. The
                 * endAttribute call sits outside the try, so the attribute is closed whenever the
                 * conversion handler returns normally.
                 */
                public void serializeAttributes(XMLSerializer context)
                    throws SAXException
                {
                    context.startAttribute("", "urlparameter");
                    try {
                        context.text(_Urlparameter, "Urlparameter");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                    context.endAttribute();
                }

                /**
                 * A hidden element declares no namespace URIs.
                 */
                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                }

                public Class getPrimaryInterface()
                {
                    return JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType.class;
                }

                private static Grammar schemaFragment;

                /**
                 * Same once-only grammar load as the other classes, held in this class's own
                 * static field.
                 */
                public DocumentDeclaration createRawValidator()
                {
                    if (schemaFragment == null) {
                        schemaFragment = SchemaDeserializer.deserialize("");
                    }
                    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
                }

                /**
                 * Reads one hidden element through five states. 0: before the urlparameter
                 * attribute. 1: inside that attribute, waiting for its text. 2: waiting for the
                 * attribute to close. 3: waiting for the element text. 4: done, so every event
                 * goes back to the parent. The attribute arrives either as enterAttribute, text
                 * and leaveAttribute events, or already stored in the context, where state 0 pulls
                 * it out directly.
                 */
                public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
                {


                    public Unmarshaller(UnmarshallingContext context)
                    {
                        super(context, "-----");
                    }

                    /**
                     * Starts the handler at a chosen state: the public constructor runs first,
                     * then state is overwritten with startState.
                     */
                    protected Unmarshaller(UnmarshallingContext context, int startState)
                    {
                        this(context);
                        state = startState;
                    }

                    /**
                     * Returns the HiddenTypeImpl this handler is filling, the enclosing instance
                     * of this inner class.
                     */
                    public Object owner()
                    {
                        return HiddenTypeImpl.this;
                    }

                    /**
                     * In state 0 an element start first triggers reading urlparameter from the
                     * context. After the jump to state 3, the loop runs again and finds no case,
                     * so the element goes to super.enterElement. In state 4 it is passed back to
                     * the parent.
                     */
                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                case  0 :
                                    attIdx = context.getAttribute("", "urlparameter");
                                    // A negative index means the attribute is not in the context;
                                    // the switch then breaks out and the event falls through to
                                    // the base class.
                                    if (attIdx >= 0) {
                                        String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue outer;
                                    }
                                    break;
                                // State 4 means this element is complete, so the event belongs to
                                // the parent and is handed back with all its arguments.
                                case  4 :
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                            }
                            break;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }

                    /**
                     * Stores the urlparameter value without conversion. The try routes any
                     * exception to handleParseConversionException, so every field store reports
                     * failures the same way.
                     */
                    private void eatText1(String value)
                        throws SAXException
                    {
                        try {
                            HiddenTypeImpl.this._Urlparameter = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    /**
                     * Same attribute pull as enterElement, covering an element that ends before
                     * any other event arrives. After the jump to state 3, the end event still
                     * falls through to super.leaveElement because no text has been stored.
                     */
                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                case  0 :
                                    attIdx = context.getAttribute("", "urlparameter");
                                    if (attIdx >= 0) {
                                        String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue outer;
                                    }
                                    break;
                                case  4 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                            }
                            break;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                    }

                    /**
                     * Only an urlparameter attribute is accepted in state 0; it moves to state 1,
                     * so the next text event is taken as the attribute value. Names are compared
                     * with ==, so they must be the same String instances as the literals, which
                     * holds for interned strings.
                     */
                    public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        switch (state) {
                            case  4 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            case  0 :
                                if (("urlparameter" == ___local)&&("" == ___uri)) {
                                    state = 1;
                                    return ;
                                }
                                break;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                    }

                    /**
                     * State 2 closes the urlparameter attribute and moves on to the element text.
                     * In state 0 the context is checked first, as in the element events, before
                     * the leave event is considered.
                     */
                    public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                case  4 :
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                case  0 :
                                    attIdx = context.getAttribute("", "urlparameter");
                                    if (attIdx >= 0) {
                                        String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 3;
                                        continue outer;
                                    }
                                    break;
                                case  2 :
                                    if (("urlparameter" == ___local)&&("" == ___uri)) {
                                        state = 3;
                                        return ;
                                    }
                                    break;
                            }
                            break;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                    }

                    /**
                     * Routes text by state: in state 1 it is the attribute value, in state 3 the
                     * element content. Example: urlparameter is still in the context and the text
                     * is abc. The state-0 branch stores the attribute and jumps to 3, then the
                     * loop stores abc as _Value and ends in state 4. RuntimeExceptions go to
                     * handleUnexpectedTextException.
                     */
                    public void handleText(String value)
                        throws SAXException
                    {
                        int attIdx;
                        try {
                            outer:
                            while (true) {
                                switch (state) {
                                    case  4 :
                                        revertToParentFromText(value);
                                        return ;
                                    case  1 :
                                        eatText1(value);
                                        state = 2;
                                        return ;
                                    case  0 :
                                        attIdx = context.getAttribute("", "urlparameter");
                                        if (attIdx >= 0) {
                                            String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 3;
                                            continue outer;
                                        }
                                        break;
                                    case  3 :
                                        eatText2(value);
                                        state = 4;
                                        return ;
                                }
                                break;
                            }
                        } catch (RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                    /**
                     * Stores the element text as _Value without conversion, with failures routed
                     * the same way as in eatText1.
                     */
                    private void eatText2(String value)
                        throws SAXException
                    {
                        try {
                            HiddenTypeImpl.this._Value = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                }

            }


            /**
             * Leaf entry with an optional greedy boolean attribute, an optional urlparameter
             * attribute and the element text. Its Unmarshaller reads greedy before urlparameter
             * and skips either when absent. serializeAttributes writes each attribute only when it
             * is set.
             */
            public static class SegmentTypeImpl implements JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                protected String _Value;
                /**
                 * Records whether greedy was given, since the primitive _Greedy cannot be null.
                 * serializeAttributes writes greedy only while this is true.
                 */
                protected boolean has_Greedy;
                /**
                 * Meaningful only while has_Greedy is true; it keeps its last value after
                 * unsetGreedy.
                 */
                protected boolean _Greedy;
                /**
                 * Null when the segment has no urlparameter attribute; serializeAttributes then
                 * omits the attribute.
                 */
                protected String _Urlparameter;
                public final static Class version = JAXBVersion.class;

                private final static Class PRIMARY_INTERFACE_CLASS()
                {
                    return JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType.class;
                }

                public String getValue()
                {
                    return  _Value;
                }

                public void setValue(String value)
                {
                    _Value = value;
                }

                public boolean isSetValue()
                {
                    return (_Value!= null);
                }

                public void unsetValue()
                {
                    _Value = null;
                }

                /**
                 * Returns _Greedy whether or not it was set; an entry that never had greedy set
                 * reports false, the field's default.
                 */
                public boolean isGreedy()
                {
                    return  _Greedy;
                }

                /**
                 * Setting the value also marks it as set, so even setGreedy(false) makes
                 * serializeAttributes write greedy with the value false.
                 */
                public void setGreedy(boolean value)
                {
                    _Greedy = value;
                    has_Greedy = true;
                }

                public boolean isSetGreedy()
                {
                    return has_Greedy;
                }

                /**
                 * Clears only the flag. After setGreedy(true) then unsetGreedy(), isGreedy still
                 * returns true, isSetGreedy returns false, and no greedy attribute is written.
                 */
                public void unsetGreedy()
                {
                    has_Greedy = false;
                }

                public String getUrlparameter()
                {
                    return  _Urlparameter;
                }

                public void setUrlparameter(String value)
                {
                    _Urlparameter = value;
                }

                public boolean isSetUrlparameter()
                {
                    return (_Urlparameter!= null);
                }

                public void unsetUrlparameter()
                {
                    _Urlparameter = null;
                }

                /**
                 * Returns a new handler for this segment. The path transformation's handler
                 * creates one from a greedy or urlparameter attribute, or from bare text inside a
                 * segment element.
                 */
                public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
                {
                    return new Unmarshaller(context);
                }

                /**
                 * Writes the element text, with conversion failures handed to Util as in
                 * HiddenTypeImpl.
                 */
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    try {
                        context.text(_Value, "Value");
                    } catch (Exception e) {
                        Util.handlePrintConversionException(this, e, context);
                    }
                }

                /**
                 * Writes greedy first, then urlparameter, skipping each when unset. greedy is
                 * printed by DatatypeConverter.printBoolean as true or false. Each endAttribute
                 * sits outside its try, so an attribute opened here is closed whenever the failure
                 * handler returns normally.
                 */
                public void serializeAttributes(XMLSerializer context)
                    throws SAXException
                {
                    if (has_Greedy) {
                        context.startAttribute("", "greedy");
                        try {
                            context.text(DatatypeConverter.printBoolean(_Greedy), "Greedy");
                        } catch (Exception e) {
                            Util.handlePrintConversionException(this, e, context);
                        }
                        context.endAttribute();
                    }
                    if (_Urlparameter!= null) {
                        context.startAttribute("", "urlparameter");
                        try {
                            context.text(_Urlparameter, "Urlparameter");
                        } catch (Exception e) {
                            Util.handlePrintConversionException(this, e, context);
                        }
                        context.endAttribute();
                    }
                }

                /**
                 * A segment element declares no namespace URIs.
                 */
                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                }

                public Class getPrimaryInterface()
                {
                    return JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType.class;
                }

                private static Grammar schemaFragment;

                /**
                 * Loads this class's grammar once into its own static field and wraps it in a
                 * fresh REDocumentDeclaration per call.
                 */
                public DocumentDeclaration createRawValidator()
                {
                    if (schemaFragment == null) {
                        schemaFragment = SchemaDeserializer.deserialize("");
                    }
                    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
                }

                /**
                 * Reads one segment element through eight states. 0: before greedy. 1: inside
                 * greedy, awaiting its text. 2: awaiting greedy's close. 3: before urlparameter.
                 * 4: inside urlparameter, awaiting its text. 5: awaiting its close. 6: awaiting
                 * element text. 7: done. Both attributes are optional, because states 0 and 3 move
                 * on even when the attribute is absent.
                 */
                public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
                {


                    public Unmarshaller(UnmarshallingContext context)
                    {
                        super(context, "--------");
                    }

                    /**
                     * Starts at a chosen state: the public constructor runs first, then state is
                     * replaced with startState.
                     */
                    protected Unmarshaller(UnmarshallingContext context, int startState)
                    {
                        this(context);
                        state = startState;
                    }

                    /**
                     * Returns the SegmentTypeImpl being filled, the enclosing instance of this
                     * handler.
                     */
                    public Object owner()
                    {
                        return SegmentTypeImpl.this;
                    }

                    /**
                     * From state 0 the loop looks for greedy in the context, then for
                     * urlparameter, then reaches state 6, where no case matches, so the element
                     * goes to super.enterElement. In state 7 it is handed back to the parent.
                     */
                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                // Whether or not urlparameter is found, the handler moves to state
                                // 6; an absent attribute leaves _Urlparameter null.
                                case  3 :
                                    attIdx = context.getAttribute("", "urlparameter");
                                    if (attIdx >= 0) {
                                        String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 6;
                                        continue outer;
                                    }
                                    state = 6;
                                    continue outer;
                                case  7 :
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                // Whether or not greedy is present, the handler advances to state
                                // 3; a segment without greedy leaves has_Greedy false.
                                case  0 :
                                    attIdx = context.getAttribute("", "greedy");
                                    if (attIdx >= 0) {
                                        String v = context.eatAttribute(attIdx);
                                        eatText2(v);
                                        state = 3;
                                        continue outer;
                                    }
                                    state = 3;
                                    continue outer;
                            }
                            break;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }

                    /**
                     * Stores urlparameter as received, without the whitespace collapsing that
                     * greedy gets.
                     */
                    private void eatText1(String value)
                        throws SAXException
                    {
                        try {
                            SegmentTypeImpl.this._Urlparameter = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    /**
                     * Collapses whitespace before parsing, so a greedy value of "  true " parses
                     * to true. has_Greedy is set on the line after the parse, so an exception from
                     * parseBoolean skips it and goes to handleParseConversionException.
                     */
                    private void eatText2(String value)
                        throws SAXException
                    {
                        try {
                            SegmentTypeImpl.this._Greedy = DatatypeConverter.parseBoolean(WhiteSpaceProcessor.collapse(value));
                            SegmentTypeImpl.this.has_Greedy = true;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                    /**
                     * Same attribute cascade as enterElement: a segment that ends with both
                     * attributes absent walks 0, 3 and 6. With no text stored, the end event falls
                     * through to super.leaveElement.
                     */
                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                case  3 :
                                    attIdx = context.getAttribute("", "urlparameter");
                                    if (attIdx >= 0) {
                                        String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 6;
                                        continue outer;
                                    }
                                    state = 6;
                                    continue outer;
                                case  7 :
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return ;
                                case  0 :
                                    attIdx = context.getAttribute("", "greedy");
                                    if (attIdx >= 0) {
                                        String v = context.eatAttribute(attIdx);
                                        eatText2(v);
                                        state = 3;
                                        continue outer;
                                    }
                                    state = 3;
                                    continue outer;
                            }
                            break;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                    }

                    /**
                     * A non-matching attribute moves state 0 on to 3 and state 3 on to 6, and the
                     * loop tries again. State 6 has no case, so an attribute other than greedy or
                     * urlparameter reaches super.enterAttribute.
                     */
                    public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        while (true) {
                            switch (state) {
                                case  7 :
                                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                    return ;
                                case  3 :
                                    if (("urlparameter" == ___local)&&("" == ___uri)) {
                                        state = 4;
                                        return ;
                                    }
                                    state = 6;
                                    continue;
                                case  0 :
                                    if (("greedy" == ___local)&&("" == ___uri)) {
                                        state = 1;
                                        return ;
                                    }
                                    state = 3;
                                    continue;
                            }
                            break;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                    }

                    /**
                     * States 2 and 5 close the greedy and urlparameter attributes. States 0 and 3
                     * first pull whichever attribute is still in the context, as in the element
                     * events.
                     */
                    public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        int attIdx;
                        outer:
                        while (true) {
                            switch (state) {
                                case  7 :
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                case  5 :
                                    if (("urlparameter" == ___local)&&("" == ___uri)) {
                                        state = 6;
                                        return ;
                                    }
                                    break;
                                case  3 :
                                    attIdx = context.getAttribute("", "urlparameter");
                                    if (attIdx >= 0) {
                                        String v = context.eatAttribute(attIdx);
                                        eatText1(v);
                                        state = 6;
                                        continue outer;
                                    }
                                    state = 6;
                                    continue outer;
                                case  0 :
                                    attIdx = context.getAttribute("", "greedy");
                                    if (attIdx >= 0) {
                                        String v = context.eatAttribute(attIdx);
                                        eatText2(v);
                                        state = 3;
                                        continue outer;
                                    }
                                    state = 3;
                                    continue outer;
                                case  2 :
                                    if (("greedy" == ___local)&&("" == ___uri)) {
                                        state = 3;
                                        return ;
                                    }
                                    break;
                            }
                            break;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                    }

                    /**
                     * Example: text x arrives with greedy and urlparameter both still in the
                     * context. State 0 parses greedy and jumps to 3, state 3 stores urlparameter
                     * and jumps to 6, and state 6 stores x as _Value, ending at 7. In states 1 and
                     * 4 the text is an attribute value instead.
                     */
                    public void handleText(String value)
                        throws SAXException
                    {
                        int attIdx;
                        try {
                            outer:
                            while (true) {
                                switch (state) {
                                    case  7 :
                                        revertToParentFromText(value);
                                        return ;
                                    case  6 :
                                        eatText3(value);
                                        state = 7;
                                        return ;
                                    case  4 :
                                        eatText1(value);
                                        state = 5;
                                        return ;
                                    case  3 :
                                        attIdx = context.getAttribute("", "urlparameter");
                                        if (attIdx >= 0) {
                                            String v = context.eatAttribute(attIdx);
                                            eatText1(v);
                                            state = 6;
                                            continue outer;
                                        }
                                        state = 6;
                                        continue outer;
                                    case  1 :
                                        eatText2(value);
                                        state = 2;
                                        return ;
                                    case  0 :
                                        attIdx = context.getAttribute("", "greedy");
                                        if (attIdx >= 0) {
                                            String v = context.eatAttribute(attIdx);
                                            eatText2(v);
                                            state = 3;
                                            continue outer;
                                        }
                                        state = 3;
                                        continue outer;
                                }
                                break;
                            }
                        } catch (RuntimeException e) {
                            handleUnexpectedTextException(value, e);
                        }
                    }

                    /**
                     * Stores the element text as _Value unchanged, routing failures like the other
                     * eatText methods.
                     */
                    private void eatText3(String value)
                        throws SAXException
                    {
                        try {
                            SegmentTypeImpl.this._Value = value;
                        } catch (Exception e) {
                            handleParseConversionException(e);
                        }
                    }

                }

            }


            /**
             * Reads a pathtransformation element's content through seven states. 0: start. 1:
             * inside a segment before its child exists. 2: waiting for that segment to end. 3:
             * segment or hidden may start. 4: inside a hidden before its child exists. 5: waiting
             * for that hidden to end. 6: after hidden entries. State 6 accepts only further hidden
             * elements, so a segment after a hidden goes to the parent.
             */
            public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
            {


                public Unmarshaller(UnmarshallingContext context)
                {
                    super(context, "-------");
                }

                protected Unmarshaller(UnmarshallingContext context, int startState)
                {
                    this(context);
                    state = startState;
                }

                public Object owner()
                {
                    return PathtransformationTypeImpl.this;
                }

                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            // State 6 takes another hidden element or gives the event back to the
                            // parent, which ends this path transformation.
                            case  6 :
                                if (("hidden" == ___local)&&("" == ___uri)) {
                                    // The element's attributes are pushed onto the context so the
                                    // leaf handler can read greedy or urlparameter from there.
                                    // They are popped again when the matching end tag arrives in
                                    // state 2 or 5.
                                    context.pushAttributes(__atts, true);
                                    state = 4;
                                    return ;
                                }
                                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            case  4 :
                                // Inside a hidden element, an element start with urlparameter
                                // still pending makes the context consume that attribute. The same
                                // event then goes to whichever handler the context now reports as
                                // current.
                                attIdx = context.getAttribute("", "urlparameter");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                break;
                            // Between lists, another segment goes to state 1 and a hidden element
                            // to state 4. Anything else moves to state 6 and is tried again there.
                            case  3 :
                                if (("segment" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;
                                    return ;
                                }
                                if (("hidden" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 4;
                                    return ;
                                }
                                state = 6;
                                continue;
                            // At the start only a segment element is recognised directly. Any
                            // other event first moves to state 3, so a path transformation with no
                            // segments can still begin with a hidden element.
                            case  0 :
                                if (("segment" == ___local)&&("" == ___uri)) {
                                    context.pushAttributes(__atts, true);
                                    state = 1;

                                    return ;
                                }
                                state = 3;
                                continue;
                            // Inside a segment element, greedy is checked before urlparameter;
                            // with neither present, the event falls through to super.enterElement.
                            case  1 :
                                attIdx = context.getAttribute("", "greedy");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "urlparameter");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                    return ;
                                }
                                break;
                        }
                        break;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                /**
                 * End tags in states 0 and 3 cascade to state 6, so an empty path transformation,
                 * or one ending after segments, hands its closing tag to the parent. States 2 and
                 * 5 match the end of the segment or hidden element and pop the attributes pushed
                 * when it started.
                 */
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            case  3 :
                                state = 6;
                                continue;
                            case  5 :
                                if (("hidden" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 6;
                                    return ;
                                }
                                break;
                            case  4 :
                                attIdx = context.getAttribute("", "urlparameter");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            case  0 :
                                state = 3;
                                continue;
                            case  6 :
                                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                return ;
                            case  2 :
                                if (("segment" == ___local)&&("" == ___uri)) {
                                    context.popAttributes();
                                    state = 3;
                                    return ;
                                }
                                break;
                            case  1 :
                                attIdx = context.getAttribute("", "greedy");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "urlparameter");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                        }
                        break;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                /**
                 * Leaf objects are created here. In state 4 an urlparameter attribute spawns a
                 * HiddenTypeImpl for the hidden list, resuming in state 5. In state 1 greedy or
                 * urlparameter spawns a SegmentTypeImpl for the segment list, resuming in state 2.
                 * The second spawn argument is the state this handler continues in once the child
                 * hands control back.
                 */
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    while (true) {
                        switch (state) {
                            case  6 :
                                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                return ;
                            case  4 :
                                if (("urlparameter" == ___local)&&("" == ___uri)) {
                                    PathtransformationTypeImpl.this._getHidden().add(((HiddenTypeImpl) spawnChildFromEnterAttribute((HiddenTypeImpl.class), 5, ___uri, ___local, ___qname)));
                                    return ;
                                }
                                break;
                            case  3 :
                                state = 6;
                                continue;
                            case  0 :
                                state = 3;
                                continue;
                            case  1 :
                                if (("greedy" == ___local)&&("" == ___uri)) {
                                    PathtransformationTypeImpl.this._getSegment().add(((SegmentTypeImpl) spawnChildFromEnterAttribute((SegmentTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                    return ;
                                }
                                if (("urlparameter" == ___local)&&("" == ___uri)) {
                                    PathtransformationTypeImpl.this._getSegment().add(((SegmentTypeImpl) spawnChildFromEnterAttribute((SegmentTypeImpl.class), 2, ___uri, ___local, ___qname)));
                                    return ;
                                }
                                break;
                        }
                        break;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                /**
                 * As with element events, states 1 and 4 consume a pending attribute and forward
                 * the leave event to the current handler. States 0 and 3 cascade toward 6, where
                 * the event goes back to the parent.
                 */
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    int attIdx;
                    outer:
                    while (true) {
                        switch (state) {
                            case  6 :
                                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                return ;
                            case  3 :
                                state = 6;
                                continue;
                            case  0 :
                                state = 3;
                                continue;
                            case  4 :
                                attIdx = context.getAttribute("", "urlparameter");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                            case  1 :
                                attIdx = context.getAttribute("", "greedy");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                attIdx = context.getAttribute("", "urlparameter");
                                if (attIdx >= 0) {
                                    context.consumeAttribute(attIdx);
                                    context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                    return ;
                                }
                                break;
                        }
                        break;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                /**
                 * In state 1 a segment without attributes still gets a child: plain text spawns a
                 * SegmentTypeImpl, whose handler starts at state 0, skips both absent attributes
                 * and stores the text as its value. In state 4 the text is forwarded only if
                 * urlparameter is pending.
                 */
                public void handleText(String value)
                    throws SAXException
                {
                    int attIdx;
                    try {
                        outer:
                        while (true) {
                            switch (state) {
                                case  6 :
                                    revertToParentFromText(value);
                                    return ;
                                case  4 :
                                    attIdx = context.getAttribute("", "urlparameter");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    // No hidden entry is created here and the text is dropped
                                    // without error.
                                    return ;
                                case  3 :
                                    state = 6;
                                    continue;
                                case  0 :
                                    state = 3;
                                    continue;
                                case  1 :
                                    attIdx = context.getAttribute("", "greedy");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    attIdx = context.getAttribute("", "urlparameter");
                                    if (attIdx >= 0) {
                                        context.consumeAttribute(attIdx);
                                        context.getCurrentHandler().text(value);
                                        return ;
                                    }
                                    PathtransformationTypeImpl.this._getSegment().add(((SegmentTypeImpl) spawnChildFromText((SegmentTypeImpl.class), 2, value)));
                                    return ;
                            }
                            break;
                        }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

            }

        }


        /**
         * Reads a mapping element's content through five states. 0: between children. 1: inside
         * parameters before its child exists. 2: waiting for the parameters end tag. 3: inside
         * pathtransformation before its child exists. 4: waiting for its end tag. Both closing
         * states return to 0, so the two children may come in either order, and a repeat replaces
         * the earlier object.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(UnmarshallingContext context)
            {
                super(context, "-----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState)
            {
                this(context);
                state = startState;
            }

            public Object owner()
            {
                return MappingTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    // Any element start inside parameters, whatever its name, spawns a
                    // JAXBparametersTypeImpl child and resumes in state 2; both branches do the
                    // same thing.
                    case  1 :
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            MappingTypeImpl.this._Parameters = ((JAXBparametersTypeImpl) spawnChildFromEnterElement((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        MappingTypeImpl.this._Parameters = ((JAXBparametersTypeImpl) spawnChildFromEnterElement((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Likewise, any element start inside pathtransformation spawns a
                    // PathtransformationTypeImpl child resuming in state 4, whether it is segment,
                    // hidden or another name.
                    case  3 :
                        if (("segment" == ___local)&&("" == ___uri)) {
                            MappingTypeImpl.this._Pathtransformation = ((PathtransformationTypeImpl) spawnChildFromEnterElement((PathtransformationTypeImpl.class), 4, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("hidden" == ___local)&&("" == ___uri)) {
                            MappingTypeImpl.this._Pathtransformation = ((PathtransformationTypeImpl) spawnChildFromEnterElement((PathtransformationTypeImpl.class), 4, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        MappingTypeImpl.this._Pathtransformation = ((PathtransformationTypeImpl) spawnChildFromEnterElement((PathtransformationTypeImpl.class), 4, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Only parameters and pathtransformation are recognised as children of a
                    // mapping; any other element ends the mapping and goes to the parent.
                    case  0 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        if (("pathtransformation" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 3;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * An end tag in state 1 or 3 means the child element was empty. A child is still
             * spawned from the end event, so an empty pathtransformation still produces a
             * PathtransformationTypeImpl.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  4 :
                        if (("pathtransformation" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case  0 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // The spawned child receives this end tag in its own start state and, after
                    // its cascade, hands it back, so the handler then sits in state 4 for the
                    // matching check.
                    case  3 :
                        MappingTypeImpl.this._Pathtransformation = ((PathtransformationTypeImpl) spawnChildFromLeaveElement((PathtransformationTypeImpl.class), 4, ___uri, ___local, ___qname));
                        return ;
                    case  2 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case  1 :
                        MappingTypeImpl.this._Parameters = ((JAXBparametersTypeImpl) spawnChildFromLeaveElement((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            /**
             * Attributes in states 1 and 3 belong to the child element, so they spawn that child;
             * in state 0 they go back to the parent.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  0 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        MappingTypeImpl.this._Parameters = ((JAXBparametersTypeImpl) spawnChildFromEnterAttribute((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;

                    case  3 :
                        MappingTypeImpl.this._Pathtransformation = ((PathtransformationTypeImpl) spawnChildFromEnterAttribute((PathtransformationTypeImpl.class), 4, ___uri, ___local, ___qname));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Mirrors enterAttribute: a leave event inside an unspawned child creates the child,
             * and in state 0 it belongs to the parent.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        MappingTypeImpl.this._Pathtransformation = ((PathtransformationTypeImpl) spawnChildFromLeaveAttribute((PathtransformationTypeImpl.class), 4, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        MappingTypeImpl.this._Parameters = ((JAXBparametersTypeImpl) spawnChildFromLeaveAttribute((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in states 1 or 3 spawns the matching child and in state 0 is returned to the
             * parent. States 2 and 4 have no case, so text there is dropped without error.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  3 :
                            MappingTypeImpl.this._Pathtransformation = ((PathtransformationTypeImpl) spawnChildFromText((PathtransformationTypeImpl.class), 4, value));
                            return ;
                        case  0 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            MappingTypeImpl.this._Parameters = ((JAXBparametersTypeImpl) spawnChildFromText((JAXBparametersTypeImpl.class), 2, value));
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Reads the section element's content through seven states. 0: start. 1: inside parameters
     * before its child exists. 2: waiting for the parameters end tag. 3: after parameters. 4:
     * inside a mapping before its child exists. 5: waiting for the mapping end tag. 6: after a
     * mapping. For parameters plus two mappings the states run 0, 1, 2, 3, 4, 5, 6, 4, 5, 6.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "-------");
        }

        /**
         * Begins at startState instead of the state the public constructor sets; the public
         * constructor runs first.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        /**
         * Returns the section object this handler is filling, the enclosing instance.
         */
        public Object owner()
        {
            return JAXBurlmappingSectionTypeImpl.this;
        }

        /**
         * Non-matching element starts in states 0 and 3 step forward and retry. A section without
         * parameters therefore goes straight from 0 through 3 to look for a mapping, and in state
         * 6 anything but another mapping goes to the parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  6 :
                        if (("mapping" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Every element start inside a mapping spawns a MappingTypeImpl child,
                    // whatever its name. The child is appended to the mapping list in arrival
                    // order, and this handler resumes in state 5.
                    case  4 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            JAXBurlmappingSectionTypeImpl.this._getMapping().add(((MappingTypeImpl) spawnChildFromEnterElement((MappingTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("pathtransformation" == ___local)&&("" == ___uri)) {
                            JAXBurlmappingSectionTypeImpl.this._getMapping().add(((MappingTypeImpl) spawnChildFromEnterElement((MappingTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        JAXBurlmappingSectionTypeImpl.this._getMapping().add(((MappingTypeImpl) spawnChildFromEnterElement((MappingTypeImpl.class), 5, ___uri, ___local, ___qname, __atts)));
                        return ;
                    case  3 :
                        if (("mapping" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  0 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    // Any element start inside parameters spawns the parameters child; the two
                    // branches are identical.
                    case  1 :
                        if (("parameter" == ___local)&&("" == ___uri)) {
                            JAXBurlmappingSectionTypeImpl.this._Parameters = ((JAXBparametersTypeImpl) spawnChildFromEnterElement((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        JAXBurlmappingSectionTypeImpl.this._Parameters = ((JAXBparametersTypeImpl) spawnChildFromEnterElement((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * States 0 and 3 cascade to 6 on an end tag, so a section with no content hands its
         * closing tag straight to the parent. State 4 means an empty mapping element, which still
         * gets a MappingTypeImpl appended.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  5 :
                        if (("mapping" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  4 :
                        JAXBurlmappingSectionTypeImpl.this._getMapping().add(((MappingTypeImpl) spawnChildFromLeaveElement((MappingTypeImpl.class), 5, ___uri, ___local, ___qname)));
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        if (("parameters" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    case  1 :
                        JAXBurlmappingSectionTypeImpl.this._Parameters = ((JAXBparametersTypeImpl) spawnChildFromLeaveElement((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events inside a parameters or mapping element create the matching child. In
         * states 0 and 3 they cascade to state 6 and go back to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  4 :
                        JAXBurlmappingSectionTypeImpl.this._getMapping().add(((MappingTypeImpl) spawnChildFromEnterAttribute((MappingTypeImpl.class), 5, ___uri, ___local, ___qname)));
                        return ;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        JAXBurlmappingSectionTypeImpl.this._Parameters = ((JAXBparametersTypeImpl) spawnChildFromEnterAttribute((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        state = 6;
                        continue;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Same routing as enterAttribute: children are created in states 1 and 4, and other states
         * step toward 6, where the parent takes over.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        JAXBurlmappingSectionTypeImpl.this._getMapping().add(((MappingTypeImpl) spawnChildFromLeaveAttribute((MappingTypeImpl.class), 5, ___uri, ___local, ___qname)));
                        return ;
                    case  0 :
                        state = 3;
                        continue;
                    case  1 :
                        JAXBurlmappingSectionTypeImpl.this._Parameters = ((JAXBparametersTypeImpl) spawnChildFromLeaveAttribute((JAXBparametersTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        state = 6;
                        continue;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text inside a mapping or parameters element spawns that child. Text in states 0 and 3
         * cascades to 6 and goes to the parent, and states 2 and 5 have no case, so text there is
         * dropped.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  4 :
                            JAXBurlmappingSectionTypeImpl.this._getMapping().add(((MappingTypeImpl) spawnChildFromText((MappingTypeImpl.class), 5, value)));
                            return ;
                        case  0 :
                            state = 3;
                            continue;
                        case  1 :
                            JAXBurlmappingSectionTypeImpl.this._Parameters = ((JAXBparametersTypeImpl) spawnChildFromText((JAXBparametersTypeImpl.class), 2, value));
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
