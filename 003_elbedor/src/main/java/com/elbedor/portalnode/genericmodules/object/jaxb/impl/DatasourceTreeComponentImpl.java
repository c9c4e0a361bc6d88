/*
 * Holds the settings of a datasource-backed tree component as plain fields and moves them between
 * Java objects and XML in both directions. Reading is driven by the inner Unmarshaller, a state
 * machine fed with element, attribute and text events: it first pulls the class and id attributes,
 * then loops in a body state that accepts nineteen child elements in any order. It stores text
 * children itself and hands structured children to spawned child handlers. Writing goes through
 * serializeAttributes, which emits class and id, and serializeBody, which emits each non-null
 * field as a child element in a fixed order. On the Java side every field may be null, meaning
 * absent, and the get, set, isSet and unset methods read, write and null-test the same fields that
 * both directions use.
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
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the DatasourceTreeComponent interface plus the runtime contracts for unmarshalling,
 * serializing and validating. The fields are protected and the inner Unmarshaller writes them
 * directly rather than through the setters, so a setter change has no effect on parsing.
 */
public class DatasourceTreeComponentImpl implements DatasourceTreeComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Text of the idattribute child element; eatText6 collapses its whitespace on read, and
     * serializeBody writes it back as an idattribute element, third from the end of the body.
     */
    protected String _IdAttribute;
    /**
     * Built by a spawned PBoolean handler from the hideclosednodes element (states 37 and 38) and
     * serialized under that same element name, which is spelled differently from the field.
     */
    protected PBoolean _HideCloseNodes;
    /**
     * Text of the noderule element, stored by eatText5 exactly as received without whitespace
     * collapsing, so leading and trailing spaces and line breaks survive a round trip.
     */
    protected String _Noderule;
    /**
     * Raw text of the help element, stored by eatText10 without collapsing.
     */
    protected String _Help;
    /**
     * Value of the class attribute on this component's own element, not of a child element; read
     * in states 0 to 2 and written by serializeAttributes.
     */
    protected String _ComponentClass;
    /**
     * Parsed from the maxlevel element by eatText3 with Integer.valueOf after whitespace
     * collapsing, so " 3 " becomes 3; serializeBody writes it back with toString, giving "3".
     */
    protected Integer _MaxLevel;
    /**
     * Object built by a spawned ComponentPaging handler from the paging element and its content
     * (states 7 and 8).
     */
    protected ComponentPaging _Paging;
    /**
     * Raw text of the prefillattributes element (eatText12); it is the last element serializeBody
     * writes.
     */
    protected String _Prefillattributes;
    /**
     * Raw text of the label element (eatText7), kept uncollapsed.
     */
    protected String _Label;
    /**
     * Text of the sortorder element, whitespace-collapsed by eatText11.
     */
    protected String _SortOrder;
    /**
     * Raw, uncollapsed text of the rootrule element (eatText9).
     */
    protected String _Rootrule;
    /**
     * PBoolean built by a spawned handler from the visible element (states 15 and 16).
     */
    protected PBoolean _Visible;
    /**
     * PBoolean built by a spawned handler from the enabled element (states 11 and 12).
     */
    protected PBoolean _Enabled;
    /**
     * Built by a spawned DatasourceTreeComponentRelationsImpl handler from the relations element
     * (states 21 and 22); the XML name is relations, not the field name.
     */
    protected DatasourceTreeComponentRelations _RelationsContainer;
    /**
     * Text of the datasource element, whitespace-collapsed by eatText8; written first in the body.
     */
    protected String _Datasource;
    /**
     * PBoolean built by a spawned handler from the optional element (states 9 and 10).
     */
    protected PBoolean _Optional;
    /**
     * Built by a spawned DatasourceTreeNodeActionsImpl handler from the nodeactions element,
     * including its defaultaction attribute (states 27 and 28).
     */
    protected DatasourceTreeNodeActions _NodeActionsContainer;
    /**
     * PBoolean built by a spawned handler from the disableflapping element (states 35 and 36).
     */
    protected PBoolean _Disableflapping;
    /**
     * Text of the sortby element, whitespace-collapsed by eatText4.
     */
    protected String _SortBy;
    /**
     * Value of the id attribute on this component's own element, collapsed by eatText2; read in
     * states 3 to 5 and written after class by serializeAttributes.
     */
    protected String _Id;
    /**
     * Built by a spawned ComponentPropertiesTypeImpl handler when a property element appears
     * inside properties (states 31 and 32).
     */
    protected ComponentPropertiesType _Properties;
    public final static java.lang.Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Schema grammar shared by all instances; null until createRawValidator first runs, then
     * reused by every later call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Returns the DatasourceTreeComponent interface, the same value getPrimaryInterface reports.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return DatasourceTreeComponent.class;
    }

    /**
     * Gets the value of the idAttribute property.
     * 
     * @return possible object is {@link String }
     */
    public String getIdAttribute() {
        // Null when no idattribute element was read and no value was set, or after
        // unsetIdAttribute.
        return _IdAttribute;
    }

    /**
     * Sets the value of the idAttribute property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setIdAttribute(String value) {
        // Passing null has the same effect as unsetIdAttribute.
        _IdAttribute = value;
    }

    /**
     * Only null counts as unset; serializeBody emits the idattribute element exactly when this
     * returns true.
     */
    public boolean isSetIdAttribute() {
        return (_IdAttribute!= null);
    }

    /**
     * After this the idattribute element is left out of the next serialization.
     */
    public void unsetIdAttribute() {
        _IdAttribute = null;
    }

    /**
     * Gets the value of the hideCloseNodes property.
     * 
     * @return possible object is {@link PBoolean }
     */
    public PBoolean getHideCloseNodes() {
        // Returns the PBoolean object itself, not a boolean; null when the hideclosednodes element
        // was absent.
        return _HideCloseNodes;
    }

    /**
     * Sets the value of the hideCloseNodes property.
     * 
     * @param value allowed object is {@link PBoolean }
     */
    public void setHideCloseNodes(PBoolean value) {
        _HideCloseNodes = value;
    }

    /**
     * Tests only the reference: a PBoolean built from hideclosednodes makes this true whatever
     * that object holds.
     */
    public boolean isSetHideCloseNodes() {
        return (_HideCloseNodes!= null);
    }

    /**
     * Drops the reference, so serializeBody writes no hideclosednodes element.
     */
    public void unsetHideCloseNodes() {
        _HideCloseNodes = null;
    }

    /**
     * Gets the value of the noderule property.
     * 
     * @return possible object is {@link String }
     */
    public String getNoderule() {
        return _Noderule;
    }

    /**
     * Sets the value of the noderule property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setNoderule(String value) {
        // The value is kept as given; unlike parsing, nothing here trims or collapses whitespace.
        _Noderule = value;
    }

    /**
     * True for any non-null rule text, including text that is only whitespace, because eatText5
     * stores text unchanged.
     */
    public boolean isSetNoderule() {
        return (_Noderule!= null);
    }

    /**
     * Removes the noderule element from the next serialization.
     */
    public void unsetNoderule() {
        _Noderule = null;
    }

    /**
     * Gets the value of the help property.
     * 
     * @return possible object is {@link String }
     */
    public String getHelp() {
        return _Help;
    }

    /**
     * Sets the value of the help property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setHelp(String value) {
        _Help = value;
    }

    /**
     * Decides whether serializeBody writes a help element; a held value is written back exactly as
     * stored.
     */
    public boolean isSetHelp() {
        return (_Help!= null);
    }

    /**
     * Same effect as setHelp(null).
     */
    public void unsetHelp() {
        _Help = null;
    }

    /**
     * Gets the value of the componentClass property.
     * 
     * @return possible object is {@link String }
     */
    public String getComponentClass() {
        return _ComponentClass;
    }

    /**
     * Sets the value of the componentClass property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    /**
     * True when the class attribute was read or set later; serializeAttributes writes the class
     * attribute exactly in that case.
     */
    public boolean isSetComponentClass() {
        return (_ComponentClass!= null);
    }

    /**
     * Removes the class attribute from the next serialization.
     */
    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    /**
     * Gets the value of the maxLevel property.
     * 
     * @return possible object is {@link Integer }
     */
    public Integer getMaxLevel() {
        // Boxed so that absence can be told apart from any level; callers unboxing to int must
        // test isSetMaxLevel first or risk a NullPointerException.
        return _MaxLevel;
    }

    /**
     * Sets the value of the maxLevel property.
     * 
     * @param value allowed object is {@link Integer }
     */
    public void setMaxLevel(Integer value) {
        // Null is accepted and means the same as unsetMaxLevel; no range is enforced, so 0 and
        // negative levels are stored and written as they are.
        _MaxLevel = value;
    }

    /**
     * Since the field is a boxed Integer, 0 and negative values count as set; only null means no
     * maxlevel element.
     */
    public boolean isSetMaxLevel() {
        return (_MaxLevel!= null);
    }

    /**
     * After this getMaxLevel returns null, so unboxing its result would throw
     * NullPointerException.
     */
    public void unsetMaxLevel() {
        _MaxLevel = null;
    }

    /**
     * Gets the value of the paging property.
     * 
     * @return possible object is {@link ComponentPaging }
     */
    public ComponentPaging getPaging() {
        return _Paging;
    }

    /**
     * Sets the value of the paging property.
     * 
     * @param value allowed object is {@link ComponentPaging }
     */
    public void setPaging(ComponentPaging value) {
        _Paging = value;
    }

    /**
     * Tests the reference only; a paging object with no content still counts as set and still
     * produces a paging element.
     */
    public boolean isSetPaging() {
        return (_Paging!= null);
    }

    /**
     * Drops the paging object so no paging element is written.
     */
    public void unsetPaging() {
        _Paging = null;
    }

    /**
     * Gets the value of the prefillattributes property.
     * 
     * @return possible object is {@link String }
     */
    public String getPrefillattributes() {
        return _Prefillattributes;
    }

    /**
     * Sets the value of the prefillattributes property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setPrefillattributes(String value) {
        _Prefillattributes = value;
    }

    /**
     * Decides whether prefillattributes, the last body element, is written.
     */
    public boolean isSetPrefillattributes() {
        return (_Prefillattributes!= null);
    }

    /**
     * Same effect as setPrefillattributes(null).
     */
    public void unsetPrefillattributes() {
        _Prefillattributes = null;
    }

    /**
     * Gets the value of the label property.
     * 
     * @return possible object is {@link String }
     */
    public String getLabel() {
        return _Label;
    }

    /**
     * Sets the value of the label property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setLabel(String value) {
        _Label = value;
    }

    /**
     * Decides whether serializeBody writes a label element, placed between disableflapping and
     * help.
     */
    public boolean isSetLabel() {
        return (_Label!= null);
    }

    /**
     * Same effect as setLabel(null).
     */
    public void unsetLabel() {
        _Label = null;
    }

    /**
     * Gets the value of the sortOrder property.
     * 
     * @return possible object is {@link String }
     */
    public String getSortOrder() {
        return _SortOrder;
    }

    /**
     * Sets the value of the sortOrder property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setSortOrder(String value) {
        _SortOrder = value;
    }

    /**
     * Checks presence only; the stored text is not compared with any list of allowed orders.
     */
    public boolean isSetSortOrder() {
        return (_SortOrder!= null);
    }

    /**
     * Removes the sortorder element from the next serialization.
     */
    public void unsetSortOrder() {
        _SortOrder = null;
    }

    /**
     * Gets the value of the rootrule property.
     * 
     * @return possible object is {@link String }
     */
    public String getRootrule() {
        return _Rootrule;
    }

    /**
     * Sets the value of the rootrule property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setRootrule(String value) {
        _Rootrule = value;
    }

    /**
     * True when rootrule text is held; that text is written back unchanged.
     */
    public boolean isSetRootrule() {
        return (_Rootrule!= null);
    }

    /**
     * Same effect as setRootrule(null).
     */
    public void unsetRootrule() {
        _Rootrule = null;
    }

    /**
     * Gets the value of the visible property.
     * 
     * @return possible object is {@link PBoolean }
     */
    public PBoolean getVisible() {
        return _Visible;
    }

    /**
     * Sets the value of the visible property.
     * 
     * @param value allowed object is {@link PBoolean }
     */
    public void setVisible(PBoolean value) {
        _Visible = value;
    }

    /**
     * Null means no visible element; a non-null PBoolean is written whatever its contents.
     */
    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    /**
     * Drops the visible element from the next serialization.
     */
    public void unsetVisible() {
        _Visible = null;
    }

    /**
     * Gets the value of the enabled property.
     * 
     * @return possible object is {@link PBoolean }
     */
    public PBoolean getEnabled() {
        return _Enabled;
    }

    /**
     * Sets the value of the enabled property.
     * 
     * @param value allowed object is {@link PBoolean }
     */
    public void setEnabled(PBoolean value) {
        _Enabled = value;
    }

    /**
     * Reference test only, like the other four PBoolean properties.
     */
    public boolean isSetEnabled() {
        return (_Enabled!= null);
    }

    /**
     * Drops the enabled element from the next serialization.
     */
    public void unsetEnabled() {
        _Enabled = null;
    }

    /**
     * Gets the value of the relationsContainer property.
     * 
     * @return possible object is {@link DatasourceTreeComponentRelations }
     */
    public DatasourceTreeComponentRelations getRelationsContainer() {
        return _RelationsContainer;
    }

    /**
     * Sets the value of the relationsContainer property.
     * 
     * @param value allowed object is {@link DatasourceTreeComponentRelations }
     */
    public void setRelationsContainer(DatasourceTreeComponentRelations value) {
        _RelationsContainer = value;
    }

    /**
     * True once a relations element produced a child object or one was set directly.
     */
    public boolean isSetRelationsContainer() {
        return (_RelationsContainer!= null);
    }

    /**
     * Removes the relations element, and everything inside it, from the next serialization.
     */
    public void unsetRelationsContainer() {
        _RelationsContainer = null;
    }

    /**
     * Gets the value of the datasource property.
     * 
     * @return possible object is {@link String }
     */
    public String getDatasource() {
        return _Datasource;
    }

    /**
     * Sets the value of the datasource property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setDatasource(String value) {
        _Datasource = value;
    }

    /**
     * Decides whether datasource, the first element of the body, is written.
     */
    public boolean isSetDatasource() {
        return (_Datasource!= null);
    }

    /**
     * Same effect as setDatasource(null).
     */
    public void unsetDatasource() {
        _Datasource = null;
    }

    /**
     * Gets the value of the optional property.
     * 
     * @return possible object is {@link PBoolean }
     */
    public PBoolean getOptional() {
        return _Optional;
    }

    /**
     * Sets the value of the optional property.
     * 
     * @param value allowed object is {@link PBoolean }
     */
    public void setOptional(PBoolean value) {
        _Optional = value;
    }

    /**
     * Reference test only; a PBoolean with any contents counts as set.
     */
    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    /**
     * Drops the optional element from the next serialization.
     */
    public void unsetOptional() {
        _Optional = null;
    }

    /**
     * Gets the value of the nodeActionsContainer property.
     * 
     * @return possible object is {@link DatasourceTreeNodeActions }
     */
    public DatasourceTreeNodeActions getNodeActionsContainer() {
        return _NodeActionsContainer;
    }

    /**
     * Sets the value of the nodeActionsContainer property.
     * 
     * @param value allowed object is {@link DatasourceTreeNodeActions }
     */
    public void setNodeActionsContainer(DatasourceTreeNodeActions value) {
        _NodeActionsContainer = value;
    }

    /**
     * True once a nodeactions element produced a child object or one was set directly.
     */
    public boolean isSetNodeActionsContainer() {
        return (_NodeActionsContainer!= null);
    }

    /**
     * Removes the nodeactions element, including its defaultaction attribute, from the next
     * serialization.
     */
    public void unsetNodeActionsContainer() {
        _NodeActionsContainer = null;
    }

    /**
     * Gets the value of the disableflapping property.
     * 
     * @return possible object is {@link PBoolean }
     */
    public PBoolean getDisableflapping() {
        return _Disableflapping;
    }

    /**
     * Sets the value of the disableflapping property.
     * 
     * @param value allowed object is {@link PBoolean }
     */
    public void setDisableflapping(PBoolean value) {
        _Disableflapping = value;
    }

    /**
     * Reference test on the PBoolean, like the other flag properties.
     */
    public boolean isSetDisableflapping() {
        return (_Disableflapping!= null);
    }

    /**
     * Drops the disableflapping element from the next serialization.
     */
    public void unsetDisableflapping() {
        _Disableflapping = null;
    }

    /**
     * Gets the value of the sortBy property.
     * 
     * @return possible object is {@link String }
     */
    public String getSortBy() {
        return _SortBy;
    }

    /**
     * Sets the value of the sortBy property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setSortBy(String value) {
        _SortBy = value;
    }

    /**
     * Decides whether the sortby element, written just before sortorder, is emitted.
     */
    public boolean isSetSortBy() {
        return (_SortBy!= null);
    }

    /**
     * Same effect as setSortBy(null).
     */
    public void unsetSortBy() {
        _SortBy = null;
    }

    /**
     * Gets the value of the id property.
     * 
     * @return possible object is {@link String }
     */
    public String getId() {
        return _Id;
    }

    /**
     * Sets the value of the id property.
     * 
     * @param value allowed object is {@link String }
     */
    public void setId(String value) {
        _Id = value;
    }

    /**
     * Decides whether serializeAttributes writes the id attribute after class.
     */
    public boolean isSetId() {
        return (_Id!= null);
    }

    /**
     * Removes the id attribute from the next serialization.
     */
    public void unsetId() {
        _Id = null;
    }

    /**
     * Gets the value of the properties property.
     * 
     * @return possible object is {@link ComponentPropertiesType }
     */
    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * Sets the value of the properties property.
     * 
     * @param value allowed object is {@link ComponentPropertiesType }
     */
    public void setProperties(ComponentPropertiesType value) {
        _Properties = value;
    }

    /**
     * True once a properties element yielded a child object or one was set directly.
     */
    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    /**
     * Removes the properties element from the next serialization.
     */
    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Returns a fresh handler bound to this instance; it fills this object's fields directly as
     * parse events arrive.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new DatasourceTreeComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes each non-null field as a child element in the fixed order datasource, rootrule,
     * noderule, disableflapping, label, help, visible, enabled, optional, relations, nodeactions,
     * sortby, sortorder, properties, paging, idattribute, hideclosednodes, maxlevel,
     * prefillattributes. Null fields produce nothing, and every element uses the empty namespace.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Text-valued child: open the tag, close the namespace and attribute phases with nothing
        // in them, then write the text; the serializer takes the three phases in this order before
        // body content.
        if (_Datasource!= null) {
            context.startElement("", "datasource");
            context.endNamespaceDecls();
            context.endAttributes();
            // A conversion failure goes to handlePrintConversionException instead of propagating;
            // if that handler returns normally, endElement still runs and the tag stays balanced.
            try {
                context.text(_Datasource, "Datasource");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Rootrule!= null) {
            context.startElement("", "rootrule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Rootrule, "Rootrule");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Noderule!= null) {
            context.startElement("", "noderule");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Noderule, "Noderule");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Object-valued child: the PBoolean is asked for its namespace URIs before the namespace
        // phase ends, for its attributes before the attribute phase ends, and for its body last,
        // so each part lands in the right phase. The cast requires the stored object to implement
        // JAXBObject, otherwise a ClassCastException is thrown.
        if (_Disableflapping!= null) {
            context.startElement("", "disableflapping");
            context.childAsURIs(((JAXBObject) _Disableflapping), "Disableflapping");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Disableflapping), "Disableflapping");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Disableflapping), "Disableflapping");
            context.endElement();
        }
        if (_Label!= null) {
            context.startElement("", "label");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Label, "Label");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Help, "Help");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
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
        // Written under the name relations though the field is _RelationsContainer; same
        // three-phase child output.
        if (_RelationsContainer!= null) {
            context.startElement("", "relations");
            context.childAsURIs(((JAXBObject) _RelationsContainer), "RelationsContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _RelationsContainer), "RelationsContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _RelationsContainer), "RelationsContainer");
            context.endElement();
        }
        // Written under nodeactions; the child adds its own attributes to this start tag during
        // the childAsAttributes phase.
        if (_NodeActionsContainer!= null) {
            context.startElement("", "nodeactions");
            context.childAsURIs(((JAXBObject) _NodeActionsContainer), "NodeActionsContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _NodeActionsContainer), "NodeActionsContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _NodeActionsContainer), "NodeActionsContainer");
            context.endElement();
        }
        if (_SortBy!= null) {
            context.startElement("", "sortby");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SortBy, "SortBy");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_SortOrder!= null) {
            context.startElement("", "sortorder");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_SortOrder, "SortOrder");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Written as properties; the child object supplies whatever property elements it holds in
        // the body phase.
        if (_Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) _Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Properties), "Properties");
            context.endElement();
        }
        // Paging follows properties in the body; the child object writes its own content.
        if (_Paging!= null) {
            context.startElement("", "paging");
            context.childAsURIs(((JAXBObject) _Paging), "Paging");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Paging), "Paging");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Paging), "Paging");
            context.endElement();
        }
        if (_IdAttribute!= null) {
            context.startElement("", "idattribute");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_IdAttribute, "IdAttribute");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // The element name hideclosednodes matches the spelling the unmarshaller accepts in state
        // 6, not the field name.
        if (_HideCloseNodes!= null) {
            context.startElement("", "hideclosednodes");
            context.childAsURIs(((JAXBObject) _HideCloseNodes), "HideCloseNodes");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _HideCloseNodes), "HideCloseNodes");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _HideCloseNodes), "HideCloseNodes");
            context.endElement();
        }
        // The Integer becomes text through toString, so 12 is written as "12" and a negative value
        // keeps its minus sign.
        if (_MaxLevel!= null) {
            context.startElement("", "maxlevel");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(((_MaxLevel).toString()), "MaxLevel");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (_Prefillattributes!= null) {
            context.startElement("", "prefillattributes");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Prefillattributes, "Prefillattributes");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
    }

    /**
     * Writes the class and id attributes of this component's own element, in that order, skipping
     * each one that is null.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_ComponentClass!= null) {
            // The XML attribute is named class while the field is _ComponentClass.
            context.startAttribute("", "class");
            try {
                context.text(_ComponentClass, "ComponentClass");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (java.lang.Exception e) {
                com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Empty because this class introduces no namespace: every element and attribute it writes uses
     * the empty URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports the DatasourceTreeComponent interface rather than this implementation class.
     */
    public java.lang.Class getPrimaryInterface() {
        return (DatasourceTreeComponent.class);
    }

    /**
     * Builds the schema grammar once, caches it in the static schemaFragment, and wraps it in a
     * new REDocumentDeclaration on each call, so each caller gets its own declaration over the
     * shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        // The null test means the grammar is deserialized only on the first call; later calls
        // reuse it.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
         return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Resolves a class by name for the lazily filled class caches below; a missing class becomes
     * NoClassDefFoundError, an unchecked Error, so the event methods need no checked exception
     * handling for it.
     */
    static private Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Lazily filled cache of a child handler class: each spawn site tests for null, calls
     * loadClass once, and reuses the stored Class afterwards. Being static, it is shared by every
     * instance.
     */
    static java.lang.Class datasourceTreeNodeActionsImplClass;
    /**
     * Shared by all five PBoolean properties: visible, enabled, optional, disableflapping and
     * hideclosednodes.
     */
    static java.lang.Class pBooleanClass;
    static java.lang.Class componentPropertiesTypeImplClass;
    static java.lang.Class datasourceTreeComponentRelationsImplClass;
    /**
     * loadClass resolves ComponentPaging from the plugins.form.component package, and each spawn
     * result is cast to that class before being stored in _Paging.
     */
    static java.lang.Class componentPagingClass;

    /**
     * Event-driven reader for one component element. The inherited int state records progress: 0
     * to 5 cover the class and id attributes, 6 is the body state that accepts any child, each odd
     * state from 7 to 43 means inside one particular child, and the even state after it means that
     * child's content is done and its end tag is awaited. Each event method switches on state and
     * uses continue outer when a step only changes state and the same event must be re-examined.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        /**
         * Binds the handler to the unmarshalling context it reads attributes from and spawns
         * children through.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------------------------------");
        }

        /**
         * Lets a caller begin at a given state; this(context) runs first, so the assignment
         * overrides whatever state that constructor left.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, the object this handler is filling; because the class is
         * a non-static inner class it can write that object's fields directly.
         */
        public Object owner() {
            return (DatasourceTreeComponentImpl.this);
        }

        /**
         * Handles a start tag seen while this component is being read. In states 0 and 3 the
         * element's own class and id attributes are pulled from the context before any child is
         * processed; in state 6 the child's name selects the next state; inside a PBoolean,
         * paging, relations, nodeactions or properties child the tag goes to a newly spawned child
         * handler. Names are compared with ==, so a match relies on the uri and local strings
         * being the same instances as the literals.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            outer: while (true) {
                switch (state) {
                    // Looks up a pending class attribute; if found, eatAttribute takes its value
                    // and eatText1 stores it. Either way the state becomes 3 and the same start
                    // tag is re-examined, so a missing class attribute is simply skipped.
                    case  0 :
                        attIdx = context.getAttribute((""), "class");
                        if (attIdx >= 0) {
                            final String vcv = context.eatAttribute(attIdx);
                            eatText1(vcv);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    // Same pattern for id, then on to body state 6 with the start tag still
                    // unprocessed.
                    case  3 :
                        attIdx = context.getAttribute(("") , ("id"));
                        if (attIdx >= 0) {
                            final String vcv = context.eatAttribute(attIdx);
                            eatText2(vcv);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    // Body state: each recognised child name pushes the child's attributes and
                    // moves to that child's odd state. Because every child's end tag returns to 6,
                    // children may come in any order, and a repeated child overwrites the value
                    // stored from the earlier one.
                    case  6 :;
                        if (("prefillattributes" == ___local)&&(("") == ___uri)) {
                            // Text-valued and PBoolean children push their attributes with true;
                            // the four container children paging, properties, nodeactions and
                            // relations push with false.
                            context.pushAttributes(__atts, true);
                            state = 43;
                            return ;
                        }
                        if (("maxlevel" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("hideclosednodes" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 37;
                            return ;
                        }
                        if (("idattribute" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 29;
                            return ;
                        }
                        if (("paging" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        if (("properties" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 31;
                            return ;
                        }
                        if (("sortorder" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 39;
                            return ;
                        }
                        if (("sortby" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 25;
                            return ;
                        }
                        if (("nodeactions" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 27;
                            return ;
                        }
                        if (("relations" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 21;
                            return ;
                        }
                        if (("optional" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("enabled" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("visible" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("help" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 41;
                            return ;
                        }
                        if (("label" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 33;
                            return ;
                        }
                        if (("disableflapping" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 35;
                            return ;
                        }
                        if (("noderule" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 17;
                            return ;
                        }
                        if (("rootrule" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("datasource" == ___local)&&(("") == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 23;
                            return ;
                        }
                        // Any other name, including any name with a non-empty namespace URI, is
                        // handed to revertToParentFromEnterElement rather than handled here.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside paging, customsizes, current, size and any other start tag all do the
                    // same thing: spawn a ComponentPaging handler for that tag and store its
                    // object, with 8 as the follow-on state.
                    case  7 :
                        if (("customsizes" == ___local)&&(("") == ___uri)) {
                            _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((componentPagingClass == null)?(componentPagingClass = loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging")):componentPagingClass, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("current" == ___local)&&(("") == ___uri)) {
                            _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((componentPagingClass == null)?(componentPagingClass = loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging")):componentPagingClass, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("size" == ___local)&&(("") == ___uri)) {
                            _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((componentPagingClass == null)?(componentPagingClass = loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging")):componentPagingClass, 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterElement((componentPagingClass == null)?(componentPagingClass = loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging")):componentPagingClass, 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside optional, prule, pcondition, pobject or any other tag spawns a
                    // PBoolean handler with follow-on state 10; the named tests and the fallback
                    // have the same effect.
                    case  9 :
                        if (("prule" == ___local)&&(("") == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&(("") == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&(("") == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 10, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same PBoolean dispatch for enabled, with follow-on state 12.
                    case  11 :
                        if (("prule" == ___local)&&(("") == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&(("") == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&(("") == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 12, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 12, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same PBoolean dispatch for visible, with follow-on state 16.
                    case  15 :
                        if (("prule" == ___local)&&(("") == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&(("") == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&(("") == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 16, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside relations, relation or any other tag spawns the relations handler,
                    // with follow-on state 22.
                    case  21 :
                        if (("relation" == ___local)&&(("") == ___uri)) {
                            _RelationsContainer = ((DatasourceTreeComponentRelationsImpl) spawnChildFromEnterElement((datasourceTreeComponentRelationsImplClass == null)?(datasourceTreeComponentRelationsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl")):datasourceTreeComponentRelationsImplClass, 22, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _RelationsContainer = ((DatasourceTreeComponentRelationsImpl) spawnChildFromEnterElement((datasourceTreeComponentRelationsImplClass == null)?(datasourceTreeComponentRelationsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl")):datasourceTreeComponentRelationsImplClass, 22, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside nodeactions, a still-pending defaultaction attribute is consumed
                    // first. consumeAttribute can route it to enterAttribute, whose state 27
                    // spawns the node-actions handler, so the current handler may have changed;
                    // the start tag is therefore forwarded to whatever handler the context now
                    // reports.
                    case  27 :
                        attIdx = context.getAttribute(("") , ("defaultaction"));
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Without a pending defaultaction, nodeaction or any other tag spawns the
                        // node-actions handler directly, with follow-on state 28.
                        if (("nodeaction" == ___local)&&(("") == ___uri)) {
                            _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromEnterElement((datasourceTreeNodeActionsImplClass == null)?(datasourceTreeNodeActionsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl")):datasourceTreeNodeActionsImplClass, 28, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromEnterElement((datasourceTreeNodeActionsImplClass == null)?(datasourceTreeNodeActionsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl")):datasourceTreeNodeActionsImplClass, 28, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside properties only a property tag spawns ComponentPropertiesTypeImpl;
                    // any other tag breaks out of the switch and goes to super.enterElement.
                    case  31 :
                        if (("property" == ___local)&&(("") == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl) spawnChildFromEnterElement((componentPropertiesTypeImplClass == null)?(componentPropertiesTypeImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl")):componentPropertiesTypeImplClass, 32, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Same PBoolean dispatch for disableflapping, with follow-on state 36.
                    case  35 :
                        if (("prule" == ___local)&&(("") == ___uri)) {
                            _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 36, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&(("") == ___uri)) {
                            _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 36, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&(("") == ___uri)) {
                            _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 36, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 36, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Same PBoolean dispatch for hideclosednodes, with follow-on state 38.
                    case  37 :
                        if (("prule" == ___local)&&(("") == ___uri)) {
                            _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 38, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pcondition" == ___local)&&(("") == ___uri)) {
                            _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 38, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("pobject" == ___local)&&(("") == ___uri)) {
                            _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 38, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 38, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                // Reached for states with no case here, such as the text-valued children's odd
                // states and every even state, and for unmatched tags in state 31; the base class
                // then receives the start tag.
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the class attribute after XML whitespace collapsing, which trims both ends and
         * turns each run of spaces, tabs or line breaks into one space, so "  a   b " becomes "a
         * b". A conversion failure goes to handleParseConversionException.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _ComponentClass = ((String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapsing and failure handling for the id attribute value.
         */
        private void eatText2(final String value)
            throws SAXException
        {
            try {
                _Id = ((String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag. States 0 and 3 pull attributes as in enterElement, which covers a
         * component with no children whose own end tag arrives first; state 6 hands the tag back;
         * an end tag arriving in a structured child's odd state means that child had no content,
         * so its handler is spawned from the end tag itself; each even state accepts only its own
         * child's end tag.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer: while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute(("") , "class");
                        if (attIdx >= 0) {
                            final String vcv = context.eatAttribute(attIdx);
                            eatText1(vcv);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute(("") , ("id"));
                        if (attIdx >= 0) {
                            final String vcv = context.eatAttribute(attIdx);
                            eatText2(vcv);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    // Body state: an end tag here is not a child's, so it goes to
                    // revertToParentFromLeaveElement.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An empty paging element reaches its end tag while still in 7; the
                    // ComponentPaging handler is spawned from that tag with follow-on state 8.
                    case  7 :
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromLeaveElement((componentPagingClass == null)?(componentPagingClass = loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging")):componentPagingClass, 8, ___uri, ___local, ___qname));
                        return ;
                    // Paging content is done: only the paging end tag is accepted, popAttributes
                    // balances the push made when paging started, and the state returns to 6 for
                    // the next child.
                    case  8 :;
                        if (("paging" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        // Any other end tag breaks out to super.leaveElement; the same holds for
                        // every even state below.
                        break;
                    // Empty optional element: the PBoolean handler is spawned from the end tag
                    // with follow-on state 10.
                    case  9 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 10, ___uri, ___local, ___qname));
                        return ;
                    case  10 :;
                        if (("optional" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Empty enabled element: the PBoolean handler is spawned from the end tag with
                    // follow-on state 12.
                    case  11 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 12, ___uri, ___local, ___qname));
                        return ;
                    case  12 :;
                        if (("enabled" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // rootrule has no odd-state case here: handleText moved the state from 13 to
                    // 14, so only the end tag check remains. The other text-valued children work
                    // the same way.
                    case  14 :;
                        if (("rootrule" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Empty visible element: the PBoolean handler is spawned from the end tag with
                    // follow-on state 16.
                    case  15 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 16, ___uri, ___local, ___qname));
                        return ;
                    case  16 :;
                        if (("visible" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  18 :;
                        if (("noderule" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // maxlevel closes after eatText3 stored the parsed number in state 19.
                    case  20 :;
                        if (("maxlevel" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Empty relations element: the relations handler is spawned from the end tag
                    // with follow-on state 22.
                    case  21 :
                        _RelationsContainer = ((DatasourceTreeComponentRelationsImpl) spawnChildFromLeaveElement((datasourceTreeComponentRelationsImplClass == null)?(datasourceTreeComponentRelationsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl")):datasourceTreeComponentRelationsImplClass, 22, ___uri, ___local, ___qname));
                        return ;
                    case  22 :;
                        if (("relations" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  24 :;
                        if (("datasource" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  26 :;
                        if (("sortby" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Nodeactions with no child elements: a pending defaultaction is consumed and
                    // the end tag forwarded to the current handler, as in enterElement; otherwise
                    // the node-actions handler is spawned from the end tag.
                    case  27 :
                        attIdx = context.getAttribute(("") , ("defaultaction"));
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromLeaveElement((datasourceTreeNodeActionsImplClass == null)?(datasourceTreeNodeActionsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl")):datasourceTreeNodeActionsImplClass, 28, ___uri, ___local, ___qname));
                        return ;
                    case  28 :;
                        if (("nodeactions" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  30 :;
                        if (("idattribute" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // properties closes only from 32, which is reached after at least one property
                    // element spawned its handler.
                    case  32 :;
                        if (("properties" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  34 :;
                        if (("label" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Empty disableflapping element: the PBoolean handler is spawned from the end
                    // tag with follow-on state 36.
                    case  35 :
                        _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 36, ___uri, ___local, ___qname));
                        return ;
                    case  36 :;
                        if (("disableflapping" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // Empty hideclosednodes element: the PBoolean handler is spawned from the end
                    // tag with follow-on state 38.
                    case  37 :
                        _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveElement((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 38, ___uri, ___local, ___qname));
                        return ;
                    case  38 :;
                        if (("hideclosednodes" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  40 :;
                        if (("sortorder" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  42 :;
                        if (("help" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  44 :;
                        if (("prefillattributes" == ___local)&&(("") == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                // Unmatched end tags and states with no case go to super.leaveElement.
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles the start of an attribute. In states 0 and 3 only class and id belong to this
         * component; they move to states 1 and 4, where handleText stores the value. Other names
         * skip ahead and are re-examined until state 6 hands them to
         * revertToParentFromEnterAttribute. In the odd states of the PBoolean, paging, relations
         * and nodeactions children the attribute belongs to that child, so its handler is spawned
         * from the event.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer: while (true) {
                switch (state) {
                    // The class attribute starts: state 1 waits for its value.
                    case  0 :
                        if (("class" == ___local)&&(("") == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // Not class: re-examine the same attribute as a possible id.
                        state = 3;
                        continue outer;
                    case  3 :
                        if ((("id") == ___local)&&(("") == ___uri)) {
                            state = 4;
                            return ;
                        }
                        // Not id either: the attribute is re-examined in the body state.
                        state = 6;
                        continue outer;
                    case  37 :
                        _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 38, ___uri, ___local, ___qname));
                        return ;
                    case  35 :
                        _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 36, ___uri, ___local, ___qname));
                        return ;
                    // defaultaction or any other attribute on nodeactions spawns the node-actions
                    // handler with follow-on state 28; both branches do the same.
                    case  27 :
                        if (("defaultaction" == ___local)&&(("") == ___uri)) {
                            _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromEnterAttribute((datasourceTreeNodeActionsImplClass == null)?(datasourceTreeNodeActionsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl")):datasourceTreeNodeActionsImplClass, 28, ___uri, ___local, ___qname));
                            return ;
                        }
                        _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromEnterAttribute((datasourceTreeNodeActionsImplClass == null)?(datasourceTreeNodeActionsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl")):datasourceTreeNodeActionsImplClass, 28, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        _RelationsContainer = ((DatasourceTreeComponentRelationsImpl) spawnChildFromEnterAttribute((datasourceTreeComponentRelationsImplClass == null)?(datasourceTreeComponentRelationsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl")):datasourceTreeComponentRelationsImplClass, 22, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 16, ___uri, ___local, ___qname));
                        return ;
                    case  11 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 12, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterAttribute((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 10, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromEnterAttribute((componentPagingClass == null)?(componentPagingClass = loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging")):componentPagingClass, 8, ___uri, ___local, ___qname));
                        return ;
                    // Body state: an attribute here is handed to revertToParentFromEnterAttribute
                    // rather than stored.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                // States with no case, including every even state and the text-valued children's
                // odd states, go to super.enterAttribute.
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Handles the end of an attribute. States 2 and 5 accept the end of class and id after
         * their values were stored and move on to 3 and 6; states 0 and 3 first pull any pending
         * class or id value from the context; structured children's odd states spawn the matching
         * child handler from the event; state 6 hands it back through
         * revertToParentFromLeaveAttribute.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            outer: while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute(("") , "class");
                        if (attIdx >= 0) {
                            final String vcv = context.eatAttribute(attIdx);
                            eatText1(vcv);
                            state = 3;
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    // The class value was stored by handleText in state 1; closing the attribute
                    // moves to the id check.
                    case  2 :;
                        if (("class" == ___local)&&(("") == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        attIdx = context.getAttribute(("") , ("id"));
                        if (attIdx >= 0) {
                            final String vcv = context.eatAttribute(attIdx);
                            eatText2(vcv);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    // The id value was stored in state 4; closing the attribute moves to the body
                    // state.
                    case  5 :;
                        if ((("id") == ___local)&&(("") == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  35 :
                        _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 36, ___uri, ___local, ___qname));
                        return ;
                    // Same defaultaction consume-and-forward step as in the element events;
                    // otherwise the node-actions handler is spawned.
                    case  27 :
                        attIdx = context.getAttribute(("") , ("defaultaction"));
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromLeaveAttribute((datasourceTreeNodeActionsImplClass == null)?(datasourceTreeNodeActionsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl")):datasourceTreeNodeActionsImplClass, 28, ___uri, ___local, ___qname));
                        return ;
                    case  21 :
                        _RelationsContainer = ((DatasourceTreeComponentRelationsImpl) spawnChildFromLeaveAttribute((datasourceTreeComponentRelationsImplClass == null)?(datasourceTreeComponentRelationsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl")):datasourceTreeComponentRelationsImplClass, 22, ___uri, ___local, ___qname));
                        return ;
                    case  15 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 16, ___uri, ___local, ___qname));
                        return ;
                    case  37 :
                        _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 38, ___uri, ___local, ___qname));
                        return ;
                    case  11 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 12, ___uri, ___local, ___qname));
                        return ;
                    case  9 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromLeaveAttribute((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 10, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromLeaveAttribute((componentPagingClass == null)?(componentPagingClass = loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging")):componentPagingClass, 8, ___uri, ___local, ___qname));
                        return ;
                    // Body state: the attribute end is handed back instead of being handled here.
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                // Any other state or unmatched name goes to super.leaveAttribute.
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Handles character content. States 1 and 4 hold the class and id values; the odd states
         * of the ten text-valued children each call their eatText method and move to the even
         * state that awaits the end tag; the odd states of the PBoolean and container children
         * spawn a child handler from the text; state 6 hands text to revertToParentFromText. Text
         * in any state without a case leaves the loop and is dropped, since nothing follows it.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                int attIdx;
                outer: while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute(("") , "class");
                            if (attIdx >= 0) {
                                final String vcv = context.eatAttribute(attIdx);
                                eatText1(vcv);
                                state = 3;
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        // id value: stored collapsed, then state 5 waits for the attribute to
                        // close.
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        // class value: stored collapsed, then state 2 waits for the attribute to
                        // close.
                        case  1 :
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute(("") , ("id"));
                            if (attIdx >= 0) {
                                final String vcv = context.eatAttribute(attIdx);
                                eatText2(vcv);
                                state = 6;
                                continue outer;
                            }
                            state = 6;
                            continue outer;
                        case  35 :
                            _Disableflapping = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 36, value));
                            return ;
                        // Text inside nodeactions with a pending defaultaction: the attribute is
                        // consumed first and the text forwarded to the now-current handler.
                        case  27 :
                            attIdx = context.getAttribute(("") , ("defaultaction"));
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _NodeActionsContainer = ((DatasourceTreeNodeActionsImpl) spawnChildFromText((datasourceTreeNodeActionsImplClass == null)?(datasourceTreeNodeActionsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionsImpl")):datasourceTreeNodeActionsImplClass, 28, value));
                            return ;
                        // sortorder text, stored collapsed.
                        case  39 :
                            eatText11(value);
                            state = 40;
                            return ;
                        case  21 :
                            _RelationsContainer = ((DatasourceTreeComponentRelationsImpl) spawnChildFromText((datasourceTreeComponentRelationsImplClass == null)?(datasourceTreeComponentRelationsImplClass = loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeComponentRelationsImpl")):datasourceTreeComponentRelationsImplClass, 22, value));
                            return ;
                        // maxlevel text, parsed as an Integer by eatText3; a parse failure still
                        // moves the state to 20.
                        case  19 :
                            eatText3(value);
                            state = 20;
                            return ;
                        // rootrule text, kept raw.
                        case  13 :
                            eatText9(value);
                            state = 14;
                            return ;
                        case  15 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 16, value));
                            return ;
                        // datasource text, stored collapsed.
                        case  23 :
                            eatText8(value);
                            state = 24;
                            return ;
                        case  41 :
                            eatText10(value);
                            state = 42;
                            return ;
                        // label text, kept raw.
                        case  33 :
                            eatText7(value);
                            state = 34;
                            return ;
                        case  29 :
                            eatText6(value);
                            state = 30;
                            return ;
                        case  11 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 12, value));
                            return ;
                        case  25 :
                            eatText4(value);
                            state = 26;
                            return ;
                        // noderule text, kept raw.
                        case  17 :
                            eatText5(value);
                            state = 18;
                            return ;
                        case  9 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 10, value));
                            return ;
                        case  7 :
                            _Paging = ((com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging) spawnChildFromText((componentPagingClass == null)?(componentPagingClass = loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.ComponentPaging")):componentPagingClass, 8, value));
                            return ;
                        // prefillattributes text, kept raw; state 44 then waits for its end tag.
                        case  43 :
                            eatText12(value);
                            state = 44;
                            return ;
                        case  37 :
                            _HideCloseNodes = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromText((pBooleanClass == null)?(pBooleanClass = loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):pBooleanClass, 38, value));
                            return ;
                        // Text in the body state, between children, is handed to
                        // revertToParentFromText rather than stored.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Collapses whitespace, then parses with Integer.valueOf: " 42 " gives 42, while "4.2",
         * "abc" or a value beyond the int range throws NumberFormatException. That exception goes
         * to handleParseConversionException and leaves _MaxLevel at its earlier value.
         */
        private void eatText3(final String value)
            throws SAXException
        {
            try {
                _MaxLevel = Integer.valueOf(com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * sortby text, collapsed like the attribute values, so "  name " becomes "name".
         */
        private void eatText4(final String value)
            throws SAXException
        {
            try {
                _SortBy = ((String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * noderule is stored as given, with no collapsing, so multi-line rule text keeps its
         * layout.
         */
        private void eatText5(final String value)
            throws SAXException
        {
            try {
                _Noderule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * idattribute text, collapsed before storing.
         */
        private void eatText6(final String value)
            throws SAXException
        {
            try {
                _IdAttribute = ((String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * label is stored as given, so spacing inside the label survives.
         */
        private void eatText7(final String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * datasource text, collapsed, so a name spread over several lines is reduced to single
         * spaces.
         */
        private void eatText8(final String value)
            throws SAXException
        {
            try {
                _Datasource = ((String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * rootrule is stored as given, like noderule.
         */
        private void eatText9(final String value)
            throws SAXException
        {
            try {
                _Rootrule = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * help is stored as given, keeping any line breaks in the help text.
         */
        private void eatText10(final String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * sortorder text, collapsed before storing.
         */
        private void eatText11(final String value)
            throws SAXException
        {
            try {
                _SortOrder = ((String) com.sun.xml.bind.WhiteSpaceProcessor.collapse(value));
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * prefillattributes is stored as given, with no collapsing.
         */
        private void eatText12(final String value)
            throws SAXException
        {
            try {
                _Prefillattributes = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
