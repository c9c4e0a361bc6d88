/*
 * Keeps the settings of one datasource-tree component as 21 nullable fields and moves them to and
 * from XML. Every property uses null to mean unset: the setter stores the value, isSet tests for
 * non-null and unset stores null. serializeAttributes writes the class and id values as attributes
 * of the component's element, and serializeBody writes the other 19 as child elements in a fixed
 * order, skipping null ones. The inner Unmarshaller is a state machine fed by element, attribute
 * and text events. States 0 to 5 read the two attributes, state 6 picks the next child element,
 * and each child returns to 6 when its end tag arrives.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPaging;
import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeComponentRelations;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeActions;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the DatasourceTreeComponent interface plus the runtime interfaces used by the
 * serializer, the unmarshaller and the validator. A new instance has every field null, so it
 * serializes to an element with no attributes and no children.
 */
public class DatasourceTreeComponentImpl
    implements DatasourceTreeComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * All fields are protected and start null. A field that was never set, was unset or was set to
     * null is skipped by both serialize methods, so null is the only way to leave a property out
     * of the XML. The unmarshaller assigns these fields directly and does not go through the
     * setters.
     */
    protected String _IdAttribute;
    /**
     * Read and written as the element hideclosednodes; on input the unmarshaller stores here a
     * child built from whatever element, attribute or text follows that start tag.
     */
    protected PBoolean _HideCloseNodes;
    /**
     * Noderule, Help, Label, Rootrule and Prefillattributes keep their text exactly as read; the
     * other String fields are whitespace-collapsed when unmarshalled.
     */
    protected String _Noderule;
    protected String _Help;
    /**
     * Travels as the attribute named class rather than as a child element; serializeAttributes
     * writes it and the unmarshaller reads it in states 0 to 2.
     */
    protected String _ComponentClass;
    /**
     * Boxed so that null can mean unset; written with toString and read back with Integer.valueOf
     * after whitespace collapse, so the value 12 round-trips as the text 12.
     */
    protected Integer _MaxLevel;
    protected ComponentPaging _Paging;
    protected String _Prefillattributes;
    protected String _Label;
    protected String _SortOrder;
    protected String _Rootrule;
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    /**
     * Holder written as the relations element; on input it is filled with a
     * DatasourceTreeComponentRelationsImpl that receives the relation child elements.
     */
    protected DatasourceTreeComponentRelations _RelationsContainer;
    protected String _Datasource;
    protected PBoolean _Optional;
    /**
     * Holder written as the nodeactions element; on input a DatasourceTreeNodeActionsImpl is
     * spawned for a defaultaction attribute or for any child element of nodeactions.
     */
    protected DatasourceTreeNodeActions _NodeActionsContainer;
    protected PBoolean _Disableflapping;
    protected String _SortBy;
    /**
     * Travels as the attribute id; in the XML it is unrelated to _IdAttribute, which is the child
     * element idattribute.
     */
    protected String _Id;
    /**
     * Holder written as the properties element; on input only a property child element creates it,
     * see state 37.
     */
    protected ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Returns the same class as getPrimaryInterface; being private and static, it is not reachable
     * from outside this class.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return DatasourceTreeComponent.class;
    }

    public String getIdAttribute() {
        return _IdAttribute;
    }

    /**
     * Stores the reference as given; passing null has the same effect as unsetIdAttribute. The
     * other setters behave the same way.
     */
    public void setIdAttribute(String value) {
        _IdAttribute = value;
    }

    /**
     * True for any non-null value, even one with no characters, so such a value is still written
     * as an idattribute element with no text.
     */
    public boolean isSetIdAttribute() {
        return(_IdAttribute!= null);
    }

    public void unsetIdAttribute() {
        _IdAttribute = null;
    }

    /**
     * Returns the stored reference itself, not a copy, so the caller and this component share the
     * same PBoolean object.
     */
    public PBoolean getHideCloseNodes() {
        return _HideCloseNodes;
    }

    public void setHideCloseNodes(PBoolean value) {
        _HideCloseNodes = value;
    }

    public boolean isSetHideCloseNodes() {
        return(_HideCloseNodes!= null);
    }

    public void unsetHideCloseNodes() {
        _HideCloseNodes = null;
    }

    public String getNoderule() {
        return _Noderule;
    }

    public void setNoderule(String value) {
        _Noderule = value;
    }

    public boolean isSetNoderule() {
        return(_Noderule!= null);
    }

    public void unsetNoderule() {
        _Noderule = null;
    }

    public String getHelp() {
        return _Help;
    }

    public void setHelp(String value) {
        _Help = value;
    }

    public boolean isSetHelp() {
        return(_Help!= null);
    }

    public void unsetHelp() {
        _Help = null;
    }

    public String getComponentClass() {
        return _ComponentClass;
    }

    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    public boolean isSetComponentClass() {
        return(_ComponentClass!= null);
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    /**
     * Returns null when unset, so a caller unboxing to int must check isSetMaxLevel first or get a
     * NullPointerException.
     */
    public Integer getMaxLevel() {
        return _MaxLevel;
    }

    /**
     * No range check: any Integer, including zero or a negative number, is stored and later
     * written with toString.
     */
    public void setMaxLevel(Integer value) {
        _MaxLevel = value;
    }

    public boolean isSetMaxLevel() {
        return(_MaxLevel!= null);
    }

    public void unsetMaxLevel() {
        _MaxLevel = null;
    }

    /**
     * After unmarshalling, the object here is the ComponentPaging instance from the
     * plugins.form.component package that the unmarshaller spawns in state 39.
     */
    public ComponentPaging getPaging() {
        return _Paging;
    }

    public void setPaging(ComponentPaging value) {
        _Paging = value;
    }

    public boolean isSetPaging() {
        return(_Paging!= null);
    }

    public void unsetPaging() {
        _Paging = null;
    }

    public String getPrefillattributes() {
        return _Prefillattributes;
    }

    public void setPrefillattributes(String value) {
        _Prefillattributes = value;
    }

    public boolean isSetPrefillattributes() {
        return(_Prefillattributes!= null);
    }

    public void unsetPrefillattributes() {
        _Prefillattributes = null;
    }

    public String getLabel() {
        return _Label;
    }

    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return(_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    public String getSortOrder() {
        return _SortOrder;
    }

    public void setSortOrder(String value) {
        _SortOrder = value;
    }

    public boolean isSetSortOrder() {
        return(_SortOrder!= null);
    }

    public void unsetSortOrder() {
        _SortOrder = null;
    }

    public String getRootrule() {
        return _Rootrule;
    }

    public void setRootrule(String value) {
        _Rootrule = value;
    }

    public boolean isSetRootrule() {
        return(_Rootrule!= null);
    }

    public void unsetRootrule() {
        _Rootrule = null;
    }

    public PBoolean getVisible() {
        return _Visible;
    }

    public void setVisible(PBoolean value) {
        _Visible = value;
    }

    public boolean isSetVisible() {
        return(_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    public PBoolean getEnabled() {
        return _Enabled;
    }

    public void setEnabled(PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return(_Enabled!= null);
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    /**
     * A non-null holder is written as a relations element even when it carries no entries of its
     * own.
     */
    public DatasourceTreeComponentRelations getRelationsContainer() {
        return _RelationsContainer;
    }

    public void setRelationsContainer(DatasourceTreeComponentRelations value) {
        _RelationsContainer = value;
    }

    public boolean isSetRelationsContainer() {
        return(_RelationsContainer!= null);
    }

    public void unsetRelationsContainer() {
        _RelationsContainer = null;
    }

    public String getDatasource() {
        return _Datasource;
    }

    public void setDatasource(String value) {
        _Datasource = value;
    }

    public boolean isSetDatasource() {
        return(_Datasource!= null);
    }

    public void unsetDatasource() {
        _Datasource = null;
    }

    public PBoolean getOptional() {
        return _Optional;
    }

    public void setOptional(PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return(_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    /**
     * Set by the unmarshaller when it sees a nodeactions element, even an empty one, because its
     * end tag alone also spawns the holder.
     */
    public DatasourceTreeNodeActions getNodeActionsContainer() {
        return _NodeActionsContainer;
    }

    public void setNodeActionsContainer(DatasourceTreeNodeActions value) {
        _NodeActionsContainer = value;
    }

    public boolean isSetNodeActionsContainer() {
        return(_NodeActionsContainer!= null);
    }

    public void unsetNodeActionsContainer() {
        _NodeActionsContainer = null;
    }

    public PBoolean getDisableflapping() {
        return _Disableflapping;
    }

    public void setDisableflapping(PBoolean value) {
        _Disableflapping = value;
    }

    public boolean isSetDisableflapping() {
        return(_Disableflapping!= null);
    }

    public void unsetDisableflapping() {
        _Disableflapping = null;
    }

    public String getSortBy() {
        return _SortBy;
    }

    public void setSortBy(String value) {
        _SortBy = value;
    }

    public boolean isSetSortBy() {
        return(_SortBy!= null);
    }

    public void unsetSortBy() {
        _SortBy = null;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    public boolean isSetId() {
        return(_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Unlike the other holders, this one is not created for an empty properties element; only a
     * property child element spawns it.
     */
    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    public void setProperties(ComponentPropertiesType value) {
        _Properties = value;
    }

    public boolean isSetProperties() {
        return(_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * The handler is an inner instance bound to this object, so unmarshalling writes straight into
     * these fields. Properties absent from the input keep whatever value they had before, and a
     * repeated element overwrites the earlier value.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DatasourceTreeComponentImpl.Unmarshaller(context);
    }

    /**
     * Emits one child element per non-null property in the fixed order datasource, rootrule,
     * noderule, disableflapping, label, help, visible, enabled, optional, relations, nodeactions,
     * sortby, sortorder, properties, paging, idattribute, hideclosednodes, maxlevel,
     * prefillattributes. This order differs from the field order. It need not match the
     * unmarshaller, which accepts the children in any order.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Text-valued properties all use the same sequence: open the element in the empty
        // namespace, end its namespace declarations and attributes with none given, write the
        // text, then close the element.
        if (_Datasource!= null) {
            context.startElement("", "datasource");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Datasource, "Datasource");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // rootrule is written as stored; because the unmarshaller keeps its text uncollapsed,
        // spaces and line breaks in it survive a round trip. The same holds for noderule below.
        if (_Rootrule!= null) {
            context.startElement("", "rootrule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Rootrule, "Rootrule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Noderule!= null) {
            context.startElement("", "noderule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Noderule, "Noderule");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Object-valued properties delegate each phase to the child: its namespace URIs before
        // endNamespaceDecls, its attributes before endAttributes, then its body. The cast requires
        // the stored value to implement JAXBObject; any other PBoolean implementation fails here
        // with a ClassCastException.
        if (_Disableflapping!= null) {
            context.startElement("", "disableflapping");
            context.childAsURIs(((JAXBObject) _Disableflapping), "Disableflapping");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Disableflapping), "Disableflapping");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Disableflapping), "Disableflapping");
            context.endElement();
        }
        // label and help are written verbatim and read back verbatim, so their whitespace is kept.
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Label, "Label");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Help, "Help");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // visible, enabled and optional all hold PBoolean values and use the same three-phase
        // delegation as disableflapping.
        if (_Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((JAXBObject) _Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Visible), "Visible");
            context.endElement();
        }
        if (_Enabled!= null) {
            context.startElement("", "enabled");
            context.childAsURIs(((JAXBObject) _Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Enabled), "Enabled");
            context.endElement();
        }
        if (_Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((JAXBObject) _Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Optional), "Optional");
            context.endElement();
        }
        // The element is named relations although the property is RelationsContainer; the
        // unmarshaller matches the same name in state 6.
        if (_RelationsContainer!= null) {
            context.startElement("", "relations");
            context.childAsURIs(((JAXBObject) _RelationsContainer), "RelationsContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _RelationsContainer), "RelationsContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _RelationsContainer), "RelationsContainer");
            context.endElement();
        }
        // The element is named nodeactions; its child is delegated like the others, so any
        // defaultaction attribute it carries is written by the child's childAsAttributes.
        if (_NodeActionsContainer!= null) {
            context.startElement("", "nodeactions");
            context.childAsURIs(((JAXBObject) _NodeActionsContainer), "NodeActionsContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _NodeActionsContainer), "NodeActionsContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _NodeActionsContainer), "NodeActionsContainer");
            context.endElement();
        }
        // sortby and sortorder are collapsed on input, so a value written with doubled spaces
        // reads back with single spaces: name  asc becomes name asc.
        if (_SortBy!= null) {
            context.startElement("", "sortby");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SortBy, "SortBy");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_SortOrder!= null) {
            context.startElement("", "sortorder");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SortOrder, "SortOrder");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Written whenever the holder is non-null; on input an empty properties element with no
        // property child takes the super.leaveElement path, because leaveElement has no case for
        // state 37.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
        // Delegated like the other object children; on input the object stored here comes from the
        // ComponentPaging handler spawned in state 39.
        if (_Paging!= null) {
            context.startElement("", "paging");
            context.childAsURIs(((JAXBObject) _Paging), "Paging");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Paging), "Paging");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Paging), "Paging");
            context.endElement();
        }
        // idattribute is this child element, distinct from the id attribute written by
        // serializeAttributes.
        if (_IdAttribute!= null) {
            context.startElement("", "idattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_IdAttribute, "IdAttribute");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The element is named hideclosednodes, the same name the unmarshaller matches in state 6,
        // so both directions agree even though the property is HideCloseNodes.
        if (_HideCloseNodes!= null) {
            context.startElement("", "hideclosednodes");
            context.childAsURIs(((JAXBObject) _HideCloseNodes), "HideCloseNodes");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _HideCloseNodes), "HideCloseNodes");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _HideCloseNodes), "HideCloseNodes");
            context.endElement();
        }
        // The Integer is written through toString, so 12 gives 12 and -3 gives -3; the
        // unmarshaller parses it back with Integer.valueOf.
        if (_MaxLevel!= null) {
            context.startElement("", "maxlevel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_MaxLevel.toString(), "MaxLevel");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // prefillattributes comes last; its text is read back verbatim, so surrounding line breaks
        // remain part of the value.
        if (_Prefillattributes!= null) {
            context.startElement("", "prefillattributes");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Prefillattributes, "Prefillattributes");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Writes only class and id, in that order and each only when non-null, as attributes of the
     * component's own element. Values go out as stored; whitespace collapse is applied only when
     * reading.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        // On input the enterElement path looks class and id up by name in the pushed attributes,
        // so their order inside the start tag does not matter there.
        if (_ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares nothing: every element and attribute name this class writes uses the empty
     * namespace string, and children supply their own URIs through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports DatasourceTreeComponent as the interface this object implements for the runtime.
     */
    public java.lang.Class getPrimaryInterface() {
        return DatasourceTreeComponent.class;
    }

    /**
     * The grammar is deserialized on the first call and kept in the static schemaFragment for all
     * instances; each call then returns a new REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Shared by every instance of the class; null until createRawValidator first runs.
     */
    private static  Grammar schemaFragment;

    /**
     * State machine that fills the enclosing object's fields from parse events. Each event method
     * switches on state, handles the event or changes state and loops with continue, and passes
     * what it cannot use to the base class. States 0 to 5 handle the class and id attributes, and
     * 6 is the hub between child elements. The odd states from 7 to 43 are just inside a child
     * element, and the even state after each one waits for that element's end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Passes the context and a fixed string to the base handler; the starting state is left to
         * the base class.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------------------------------");
        }

        /**
         * Lets a caller start somewhere other than the base default; for example startState 6
         * skips states 0 to 5, so class and id attributes would not be read into this object.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing component, which is the object whose fields this handler writes.
         */
        public Object owner() {
            return DatasourceTreeComponentImpl.this;
        }

        /**
         * Handles the start of a child element. In state 6 it matches the local name, pushes the
         * element's attributes and moves to that element's state. In the opening state of an
         * object-valued child it spawns the child handler. In states 0 and 3 it first reads any
         * pending class or id attribute and loops. Names are compared with ==, which compares
         * references, so a name matches only when the same interned String as the literal is
         * passed in, and only with the empty namespace.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // Hub state: any of the 19 child elements may come next, in any order and any
                    // number of times, because each one's end tag returns here; a repeated element
                    // replaces the earlier value.
                    case  6:
                        if (("prefillattributes" == ___local)&&("" == ___uri)) {
                            // The second argument is true for text-valued and PBoolean elements
                            // and false for the four holders paging, properties, nodeactions and
                            // relations.
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        if (("maxlevel" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        if (("hideclosednodes" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 27;
                            return ;
                        }
                        if (("idattribute" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return ;
                        }
                        if (("paging" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 39;
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 37;
                            return ;
                        }
                        if (("sortorder" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 35;
                            return ;
                        }
                        if (("sortby" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("nodeactions" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 21;
                            return ;
                        }
                        if (("relations" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 43;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 31;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("disableflapping" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 41;
                            return ;
                        }
                        if (("noderule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 33;
                            return ;
                        }
                        if (("rootrule" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("datasource" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        // An element not listed above is not one of this component's children;
                        // state 6 is also where the component may end, so the event is handed back
                        // through revertToParentFromEnterElement.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside nodeactions. If the pushed attributes still hold defaultaction, it is
                    // consumed and the same event is re-sent to the context's current handler;
                    // enterAttribute's state 21 is where that attribute spawns the node-actions
                    // child.
                    case  21:
                        attIdx = context.getAttribute("", "defaultaction");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // This branch and the next line spawn the same child, resuming in 22, so
                        // any element here, named nodeaction or not, goes to
                        // DatasourceTreeNodeActionsImpl.
                        if (("nodeaction" == ___local)&&("" == ___uri)) {
                            _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl.class), 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl.class), 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside hideclosednodes. prule, pcondition, pobject and any other element all
                    // spawn the same generator PBoolean handler, resuming in 28; the named
                    // branches do not change the outcome.
                    case  27:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same pattern for visible, resuming in 44 once the child finishes.
                    case  43:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 44, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 44, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 44, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 44, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside relations; relation or any other element spawns
                    // DatasourceTreeComponentRelationsImpl, resuming in 14.
                    case  13:
                        if (("relation" == ___local)&&("" == ___uri)) {
                            _RelationsContainer = ((DatasourceTreeComponentRelationsImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl.class), 14, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _RelationsContainer = ((DatasourceTreeComponentRelationsImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl.class), 14, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside paging; customsizes, current, size or any other element spawns the
                    // plugins.form.component ComponentPaging handler, resuming in 40.
                    case  39:
                        if (("customsizes" == ___local)&&("" == ___uri)) {
                            _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 40, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("current" == ___local)&&("" == ___uri)) {
                            _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 40, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("size" == ___local)&&("" == ___uri)) {
                            _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 40, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 40, ___uri, ___local, ___qname, __atts));
                        return ;
                    // The class attribute is done. If an id attribute is still pending in the
                    // context, it is taken with eatAttribute and stored, collapsed, in _Id. Either
                    // way the state becomes 6 and the loop re-dispatches the same event there, so
                    // both attributes are read before the first child element is matched.
                    case  3:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    // disableflapping follows the PBoolean pattern, resuming in 42.
                    case  41:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname, __atts));
                        return ;
                    // optional follows the PBoolean pattern, resuming in 18.
                    case  17:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname, __atts));
                        return ;
                    // First event of the component: a pending class attribute is read into
                    // _ComponentClass, then the loop passes through states 3 and 6. For example,
                    // with class=" a  b " and id="7", the first child element leaves
                    // _ComponentClass as "a b" and _Id as "7" before it is matched.
                    case  0:
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    // enabled follows the PBoolean pattern, resuming in 26.
                    case  25:
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside properties only a property element spawns
                    // ComponentPropertiesTypeImpl; anything else breaks out of the switch to
                    // super.enterElement, unlike the other holder states.
                    case  37:
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl.class), 38, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                }
                // Reached only by a break from the switch, that is, for states without a case here
                // or for state 37 with another element; the following break leaves the loop once
                // the base class has the event.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Stores the id attribute after XML whitespace collapse: leading and trailing whitespace
         * is removed and inner runs become one space, so " x  y " becomes "x y". Any exception
         * goes to handleParseConversionException instead of propagating directly.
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
         * Applies the same collapse to the class attribute value and stores it in _ComponentClass.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _ComponentClass = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles end tags. In each closing even state it checks that the tag belongs to the
         * element just read, pops the attributes pushed at its start and returns to 6. In states 0
         * and 3 it reads pending attributes first, as in enterElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    // Closing states accept only their own element's end tag; a different tag
                    // breaks out to super.leaveElement.
                    case  18:
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  22:
                        if (("nodeactions" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  28:
                        if (("hideclosednodes" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  32:
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  44:
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  40:
                        if (("paging" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  30:
                        if (("idattribute" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  24:
                        if (("maxlevel" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  26:
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An end tag in the hub state closes this component itself, so control returns
                    // to the parent handler.
                    case  6:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  14:
                        if (("relations" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12:
                        if (("sortby" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20:
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8:
                        if (("prefillattributes" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  42:
                        if (("disableflapping" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  36:
                        if (("sortorder" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  38:
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  34:
                        if (("noderule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10:
                        if (("rootrule" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16:
                        if (("datasource" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Same defaultaction check as in enterElement, for a nodeactions element that
                    // ends right after its start tag.
                    case  21:
                        attIdx = context.getAttribute("", "defaultaction");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl.class), 22, ___uri, ___local, ___qname));
                        return ;
                    // An empty hideclosednodes, visible, paging, relations, optional,
                    // disableflapping or enabled element still spawns its child from the end tag,
                    // so the field becomes a new object rather than staying null.
                    case  27:
                        _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  43:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 44, ___uri, ___local, ___qname));
                        return ;
                    case  39:
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 40, ___uri, ___local, ___qname));
                        return ;
                    case  13:
                        _RelationsContainer = ((DatasourceTreeComponentRelationsImpl) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl.class), 14, ___uri, ___local, ___qname));
                        return ;
                    // An end tag reached with the id attribute still pending reads it here, then
                    // state 6 passes the tag to the parent.
                    case  3:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  17:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  41:
                        _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname));
                        return ;
                    // A component with no child elements reaches its own end tag in state 0; its
                    // class and id attributes are read here before state 6 hands the tag to the
                    // parent.
                    case  0:
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  25:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                }
                // States missing from this switch, such as 7 after a prefillattributes element
                // with no text event or 37 after an empty properties element, go to
                // super.leaveElement.
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles attribute events. States 0 and 3 expect class and then id; any other attribute
         * skips ahead to the next of those states and is tried again, so an id with no class goes
         * through 0, 3 and 4. In the opening states of object-valued children, the attribute
         * spawns the child handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  21:
                        // defaultaction and any other attribute both spawn the node-actions child,
                        // resuming in 22.
                        if (("defaultaction" == ___local)&&("" == ___uri)) {
                            _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl.class), 22, ___uri, ___local, ___qname));
                            return ;
                        }
                        _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  27:
                        _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  43:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 44, ___uri, ___local, ___qname));
                        return ;
                    case  39:
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 40, ___uri, ___local, ___qname));
                        return ;
                    case  13:
                        _RelationsContainer = ((DatasourceTreeComponentRelationsImpl) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  17:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  41:
                        _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname));
                        return ;
                    case  25:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    case  0:
                        // Moves to 1, where handleText expects the class value.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    // An id attribute moves to 4 for its value; any other attribute skips to the
                    // hub and is tried again there.
                    case  3:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // Attributes arriving in the hub state are not this component's, so they go
                    // back to the parent handler.
                    case  6:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles the end of an attribute. States 2 and 5 close class and id and advance to 3 and
         * 6. States 0 and 3 read pending attributes first, as the other handlers do, and the
         * opening states of object-valued children spawn their child.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  21:
                        attIdx = context.getAttribute("", "defaultaction");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl.class), 22, ___uri, ___local, ___qname));
                        return ;
                    case  27:
                        _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, ___uri, ___local, ___qname));
                        return ;
                    case  43:
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 44, ___uri, ___local, ___qname));
                        return ;
                    case  39:
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 40, ___uri, ___local, ___qname));
                        return ;
                    case  13:
                        _RelationsContainer = ((DatasourceTreeComponentRelationsImpl) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl.class), 14, ___uri, ___local, ___qname));
                        return ;
                    case  3:
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  17:
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, ___uri, ___local, ___qname));
                        return ;
                    case  41:
                        _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, ___uri, ___local, ___qname));
                        return ;
                    case  0:
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  25:
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, ___uri, ___local, ___qname));
                        return ;
                    case  6:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    // After the id value has been read, the matching leave moves to the hub.
                    case  5:
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    // After the class value has been read, the matching leave moves on to state 3
                    // for id.
                    case  2:
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles text. In the opening states of text-valued elements it stores the value through
         * the matching eatText method and moves to the closing state, and in the opening states of
         * object-valued children it spawns a child from the text. States 1 and 4 store the class
         * and id values. A RuntimeException from any of this goes to
         * handleUnexpectedTextException.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  3:
                            // attIdx is declared here, but a switch body is one scope, so cases 21
                            // and 0 below reuse it; each assigns it before reading, and wrapping
                            // this case in braces would stop those cases compiling.
                            int attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        // Text states map to fields as 7 prefillattributes, 23 maxlevel, 11
                        // sortby, 31 help, 9 rootrule, 19 label, 33 noderule, 15 datasource, 35
                        // sortorder and 29 idattribute; each moves to the next number.
                        case  7:
                            eatText12(value);
                            state = 8;
                            return ;
                        case  43:
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 44, value));
                            return ;
                        case  39:
                            _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromText((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging.class), 40, value));
                            return ;
                        case  27:
                            _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 28, value));
                            return ;
                        case  23:
                            eatText6(value);
                            state = 24;
                            return ;
                        case  11:
                            eatText7(value);
                            state = 12;
                            return ;
                        case  31:
                            eatText11(value);
                            state = 32;
                            return ;
                        case  9:
                            eatText9(value);
                            state = 10;
                            return ;
                        case  19:
                            eatText8(value);
                            state = 20;
                            return ;
                        case  25:
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 26, value));
                            return ;
                        // Value of the class attribute, reached through enterAttribute state 0; it
                        // is collapsed into _ComponentClass.
                        case  1:
                            eatText2(value);
                            state = 2;
                            return ;
                        // Value of the id attribute, collapsed into _Id; state 5 then waits for
                        // leaveAttribute.
                        case  4:
                            eatText1(value);
                            state = 5;
                            return ;
                        case  17:
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 18, value));
                            return ;
                        case  41:
                            _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.PBoolean.class), 42, value));
                            return ;
                        case  33:
                            eatText3(value);
                            state = 34;
                            return ;
                        case  15:
                            eatText5(value);
                            state = 16;
                            return ;
                        // Text directly inside nodeactions: a pending defaultaction is consumed
                        // and the text is re-sent to the current handler; otherwise the text
                        // spawns the node-actions child.
                        case  21:
                            attIdx = context.getAttribute("", "defaultaction");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl.class), 22, value));
                            return ;
                        case  0:
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  35:
                            eatText10(value);
                            state = 36;
                            return ;
                        case  29:
                            eatText4(value);
                            state = 30;
                            return ;
                        case  13:
                            _RelationsContainer = ((DatasourceTreeComponentRelationsImpl) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl.class), 14, value));
                            return ;
                        // Text between child elements is not this component's, so it goes back to
                        // the parent handler.
                        case  6:
                            revertToParentFromText(value);
                            return ;
                    }
                    // Text in a state with no case here, such as a second text event in closing
                    // state 8, is dropped without error, whereas the other handlers pass unknown
                    // events to the base class.
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Noderule is stored exactly as received, without whitespace collapse.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Noderule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * idattribute text is collapsed before being stored.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _IdAttribute = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * datasource text is collapsed, so surrounding line breaks in the XML do not reach
         * _Datasource.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Datasource = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Collapses, then parses as a decimal Integer: " 12 " gives 12. Text such as abc, or
         * 3000000000, which is beyond Integer range, throws NumberFormatException; that goes to
         * handleParseConversionException and leaves _MaxLevel as it was, while handleText still
         * moves to 24.
         */
        private void eatText6(String value)
            throws SAXException
        {
            try {
                _MaxLevel = Integer.valueOf(WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * sortby text is collapsed, turning inner whitespace runs into single spaces.
         */
        private void eatText7(String value)
            throws SAXException
        {
            try {
                _SortBy = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Label is kept verbatim, whitespace included.
         */
        private void eatText8(String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Rootrule is kept verbatim, whitespace included.
         */
        private void eatText9(String value)
            throws SAXException
        {
            try {
                _Rootrule = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * sortorder text is collapsed the same way as sortby.
         */
        private void eatText10(String value)
            throws SAXException
        {
            try {
                _SortOrder = WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Help is kept verbatim, whitespace included.
         */
        private void eatText11(String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Prefillattributes is kept verbatim, so line breaks around the text in the XML remain in
         * the value.
         */
        private void eatText12(String value)
            throws SAXException
        {
            try {
                _Prefillattributes = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
