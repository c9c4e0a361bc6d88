/*
 * Binds one label component to and from XML. It has nine properties, and each counts as absent
 * while its field is null. An inner state-machine handler reads the properties from parse events,
 * and two serialize methods write them back. While unmarshalling, the handler first takes the
 * class and id attributes. It then matches child elements in any order: label, text and help text
 * are stored directly, while enabled, optional, visible and properties content is given to spawned
 * child handlers that build the PBoolean and component-properties objects. Serialization writes
 * the attributes and the child elements in separate calls, always in one fixed order, and leaves
 * out every null field. Class objects used by the handler are loaded by name on first use and
 * cached in static fields, and createRawValidator caches its deserialized grammar the same way.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType;
import com.elbedor.portalnode.genericmodules.object.jaxb.LabelComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Instances start with every property null. Each handler returned by createUnmarshaller writes
 * into the instance that created it, so the object being filled is the one createUnmarshaller was
 * called on.
 */
public class LabelComponentImpl
    implements LabelComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Help, Label and Text hold element text exactly as handleText delivers it, with no whitespace
     * collapsing, and are written back as text-only child elements.
     */
    protected String _Help;
    /**
     * Visible, Enabled and Optional are PBoolean objects built by spawned child handlers.
     * serializeBody treats each one as a nested JAXB object that supplies its own namespace,
     * attribute and body parts.
     */
    protected PBoolean _Visible;
    protected PBoolean _Enabled;
    protected PBoolean _Optional;
    /**
     * ComponentClass travels as the class attribute and Id as the id attribute. Both pass through
     * whitespace collapsing when read, so a value of "  a   b " is stored as "a b".
     */
    protected String _ComponentClass;
    protected String _Text;
    protected String _Label;
    protected String _Id;
    /**
     * Properties holds the object built from the property children of a properties element. It is
     * null when no property child was seen.
     */
    protected ComponentPropertiesType _Properties;
    /**
     * Runs during class initialization. jaxbVersionClass has no initializer of its own and is
     * still null at this point, so JAXBVersion is loaded by name and also stored in that cache. If
     * the class cannot be found, loadClass throws NoClassDefFoundError, and that error propagates
     * out of initialization so LabelComponentImpl cannot be used at all.
     */
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.jaxbVersionClass == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.jaxbVersionClass);
    /**
     * Grammar shared by all instances. It is built on the first createRawValidator call and reused
     * by every later call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    /**
     * Class caches, each null until first needed. The code then fills it through loadClass and
     * reuses the stored value; the PBoolean and properties caches are filled from inside the
     * handler's event methods.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class labelComponentClass;
    static java.lang.Class pBooleanClass;
    static java.lang.Class componentPropertiesTypeImplClass;

    /**
     * Returns the LabelComponent interface through the same lazy labelComponentClass cache that
     * getPrimaryInterface fills.
     */
    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.labelComponentClass == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.labelComponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.LabelComponent")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.labelComponentClass);
    }

    /**
     * Gets the value of the Help property.
     *
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    public String getHelp() {
        return _Help;
    }

    /**
     * Sets the value of the Help property.
     *
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    public void setHelp(String value) {
        _Help = value;
    }

    /**
     * Set means non-null. serializeBody applies the same test, so an unset help produces no help
     * element at all.
     */
    public boolean isSetHelp() {
        return (_Help!= null);
    }

    /**
     * Sets the field back to null, so isSetHelp reports false and the next serialization skips the
     * element.
     */
    public void unsetHelp() {
        _Help = null;
    }

    /**
     * Gets the value of the Visible property.
     *
     * @return
     *     possible object is
     *     {@link com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean}
     */
    public PBoolean getVisible() {
        return _Visible;
    }

    /**
     * Sets the value of the Visible property.
     *
     * @param value
     *     allowed object is
     *     {@link com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean}
     */
    public void setVisible(PBoolean value) {
        _Visible = value;
    }

    /**
     * Only the reference is tested, so a PBoolean object counts as set whatever value it carries.
     */
    public boolean isSetVisible() {
        return (_Visible!= null);
    }

    public void unsetVisible() {
        _Visible = null;
    }

    /**
     * Gets the value of the Enabled property.
     *
     * @return
     *     possible object is
     *     {@link com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean}
     */
    public PBoolean getEnabled() {
        return _Enabled;
    }

    /**
     * Sets the value of the Enabled property.
     *
     * @param value
     *     allowed object is
     *     {@link com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean}
     */
    public void setEnabled(PBoolean value) {
        _Enabled = value;
    }

    public boolean isSetEnabled() {
        return (_Enabled!= null);
    }

    public void unsetEnabled() {
        _Enabled = null;
    }

    /**
     * Gets the value of the Optional property.
     *
     * @return
     *     possible object is
     *     {@link com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean}
     */
    public PBoolean getOptional() {
        return _Optional;
    }

    /**
     * Sets the value of the Optional property.
     *
     * @param value
     *     allowed object is
     *     {@link com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean}
     */
    public void setOptional(PBoolean value) {
        _Optional = value;
    }

    public boolean isSetOptional() {
        return (_Optional!= null);
    }

    public void unsetOptional() {
        _Optional = null;
    }

    /**
     * Gets the value of the ComponentClass property.
     *
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    public String getComponentClass() {
        return _ComponentClass;
    }

    /**
     * Sets the value of the ComponentClass property.
     *
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    /**
     * Any non-null class name makes serializeAttributes emit the class attribute. Setting null
     * removes the attribute from the output.
     */
    public boolean isSetComponentClass() {
        return (_ComponentClass!= null);
    }

    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    /**
     * Gets the value of the Text property.
     *
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    public String getText() {
        return _Text;
    }

    /**
     * Sets the value of the Text property.
     *
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    public void setText(String value) {
        _Text = value;
    }

    public boolean isSetText() {
        return (_Text!= null);
    }

    public void unsetText() {
        _Text = null;
    }

    /**
     * Gets the value of the Label property.
     *
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    public String getLabel() {
        return _Label;
    }

    /**
     * Sets the value of the Label property.
     *
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    /**
     * Gets the value of the Id property.
     *
     * @return
     *     possible object is
     *     {@link java.lang.String}
     */
    public String getId() {
        return _Id;
    }

    /**
     * Sets the value of the Id property.
     *
     * @param value
     *     allowed object is
     *     {@link java.lang.String}
     */
    public void setId(String value) {
        _Id = value;
    }

    /**
     * When set, the id attribute is written right after the class attribute by
     * serializeAttributes.
     */
    public boolean isSetId() {
        return (_Id!= null);
    }

    public void unsetId() {
        _Id = null;
    }

    /**
     * Gets the value of the Properties property.
     *
     * @return
     *     possible object is
     *     {@link com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType}
     */
    public ComponentPropertiesType getProperties() {
        return _Properties;
    }

    /**
     * Sets the value of the Properties property.
     *
     * @param value
     *     allowed object is
     *     {@link com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType}
     */
    public void setProperties(ComponentPropertiesType value) {
        _Properties = value;
    }

    /**
     * True once setProperties got a non-null value, or once the handler stored the object spawned
     * for a property element.
     */
    public boolean isSetProperties() {
        return (_Properties!= null);
    }

    public void unsetProperties() {
        _Properties = null;
    }

    /**
     * Each call returns a fresh handler with its own state, bound to this instance. Every field it
     * assigns belongs to this object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the fixed order enabled, optional, visible, label, text, help,
     * properties, whatever order they were read in. A null field produces no element, so an
     * all-null object has an empty body.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        if (this._Enabled!= null) {
            context.startElement("", "enabled");
            // The serializer takes a nested object in phases: namespace declarations, then
            // attributes, then body. Each phase is closed before the next one, and the child
            // object is asked for each part in turn.
            context.childAsURIs(((JAXBObject) this._Enabled), "Enabled");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this._Enabled), "Enabled");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this._Enabled), "Enabled");
            context.endElement();
        }
        if (this._Optional!= null) {
            context.startElement("", "optional");
            context.childAsURIs(((JAXBObject) this._Optional), "Optional");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this._Optional), "Optional");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this._Optional), "Optional");
            context.endElement();
        }
        if (this._Visible!= null) {
            context.startElement("", "visible");
            context.childAsURIs(((JAXBObject) this._Visible), "Visible");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this._Visible), "Visible");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this._Visible), "Visible");
            context.endElement();
        }
        if (this._Label!= null) {
            context.startElement("", "label");
            // Text-only children carry no namespaces or attributes of their own, so both phases
            // are closed at once, before the text is written.
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Label, "Label");
            } catch (Exception e) {
                // A conversion failure goes to Util.handlePrintConversionException instead of
                // escaping here. If that handler returns, endElement still runs, so the element
                // stays balanced.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._Text!= null) {
            context.startElement("", "text");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Text, "Text");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._Help!= null) {
            context.startElement("", "help");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._Help, "Help");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._Properties!= null) {
            context.startElement("", "properties");
            context.childAsURIs(((JAXBObject) this._Properties), "Properties");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) this._Properties), "Properties");
            context.endAttributes();
            context.childAsBody(((JAXBObject) this._Properties), "Properties");
            context.endElement();
        }
    }

    /**
     * Writes class and then id as attributes in the empty namespace, skipping any that is null. A
     * conversion failure takes the same handler path as in serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (this._ComponentClass!= null) {
            context.startAttribute("", "class");
            try {
                context.text(this._ComponentClass, "ComponentClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (this._Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(this._Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * Declares no namespaces, because every element and attribute this object writes uses the
     * empty namespace URI.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        // Loads LabelComponent by name on the first call and caches it in labelComponentClass.
        // Later calls return the cached object.
        return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.labelComponentClass == null?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.labelComponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.LabelComponent")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.labelComponentClass);
    }

    /**
     * Deserializes the grammar only on the first call and keeps it in schemaFragment. Every call
     * wraps the shared grammar in its own new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Class.forName here resolves the name through the loader that defined LabelComponentImpl. A
     * missing class becomes NoClassDefFoundError with the original message; because that error is
     * unchecked, the static initializer and accessors need no throws clause.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw new java.lang.NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * State map used by every event method. State 0 reads class; 1 and 2 sit inside a separately
     * announced class attribute. State 3 reads id; 4 and 5 sit inside a separate id attribute.
     * State 6 is the hub between child elements. The element pairs are help 7–8, optional 9–10,
     * visible 11–12, properties 13–14, enabled 15–16, text 17–18 and label 19–20, each entered at
     * the element start and left back to 6 at its end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "---------------------");
        }

        /**
         * Starts the handler at a chosen state instead of the one the public constructor leaves.
         * For example, a start state of 6 goes straight to matching child elements without
         * attribute lookup.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            this.state = startState;
        }

        public Object owner() {
            // Returns the enclosing instance, the object whose fields every event in this handler
            // assigns.
            return LabelComponentImpl.this;
        }

        /**
         * Dispatches on state inside a loop. A case that changes state and continues runs the same
         * element start again in the new state; a case that returns has consumed it. A break out
         * of the switch passes the event to the base-class handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 : 
                        // The class attribute is looked up among the current element's attributes.
                        // If found, its value is taken with eatAttribute and stored through
                        // eatText2. Either way the loop goes on to state 3, because the attribute
                        // is optional.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  11 : 
                        // Inside visible, the prule, pcondition and pobject tests and the final
                        // fallback all make the same call. So any element start here spawns a
                        // PBoolean handler that receives this event and resumes this one at state
                        // 12; the result is stored in _Visible.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname, attrs));
                        return ;
                    case  6 : 
                        // Hub between children. Each known name pushes the element's attributes
                        // and moves to that child's own state, so children may arrive in any order
                        // and a repeated child overwrites the earlier value. An unknown element
                        // ends this object and goes back to the parent handler.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, false);
                            state = 13;
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 7;
                            return ;
                        }
                        if (("text" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 17;
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 19;
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 11;
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 9;
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(attrs, true);
                            state = 15;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return ;
                    case  9 : 
                        // Same pattern as visible, but for optional: any element start spawns the
                        // PBoolean handler, whose result goes to _Optional, with return state 10.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 10, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 10, ___uri, ___local, ___qname, attrs));
                        return ;
                    case  3 : 
                        // id is read the same way as class, and then state 6 handles this element
                        // start as a child. Trace: with class and id both present and a first
                        // child named label, one call moves through states 0, 3 and 6 and ends in
                        // 19.
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  13 : 
                        // Inside properties, only a property element is accepted. It spawns the
                        // properties handler with return state 14, and any other name breaks to
                        // the base-class handler.
                        if (("property" == ___local)&&("" == ___uri)) {
                            _Properties = ((ComponentPropertiesTypeImpl)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.componentPropertiesTypeImplClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.componentPropertiesTypeImplClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.componentPropertiesTypeImplClass), 14, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        break;
                    case  15 : 
                        // Same pattern as visible, but for enabled: any element start spawns the
                        // PBoolean handler, whose result goes to _Enabled, with return state 16.
                        if (("prule" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 16, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pcondition" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 16, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        if (("pobject" == ___local)&&("" == ___uri)) {
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 16, ___uri, ___local, ___qname, attrs));
                            return ;
                        }
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 16, ___uri, ___local, ___qname, attrs));
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, attrs);
                break;
            }
        }

        /**
         * Collapses whitespace in the id value before storing it, for example "\tx  y\n" becomes
         * "x y". Any exception during conversion goes to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same as eatText1, but stores the collapsed class attribute value into _ComponentClass.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _ComponentClass = com.sun.xml.bind.WhiteSpaceProcessor.collapse(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * End tags either close a child state or end this object. Closing a child pops the
         * attributes pushed at its start and returns to 6; at 6, the end tag goes to the parent.
         * States 0 and 3 first resolve the optional attributes, so an element with no children
         * still gets its class and id stored.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  9 :
                        // An end tag while still in state 9 means optional held no child element.
                        // The PBoolean handler is spawned from the end event so it can still build
                        // a value, then this handler resumes at 10.
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 10, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        // The component's own end tag arrives here once all children are done, and
                        // control goes back to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  11 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname));
                        return ;
                    case  18 :
                        // The text element's own end tag after its content was read. Any other
                        // name breaks to the base-class handler.
                        if (("text" == ___local)&&("" == ___uri)) {
                            // Pops the attribute frame pushed when text started, keeping pushes
                            // and pops paired.
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("help" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  12 :
                        if (("visible" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  16 :
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  0 :
                        // Same attribute resolution as in enterElement. This makes an end tag
                        // arriving before anything else still pick up class and id, then reach
                        // state 6.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  10 :
                        if (("optional" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  20 :
                        if (("label" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  15 :
                        // An enabled element with no child element reaches its end tag here. The
                        // PBoolean handler is spawned from that end event with return state 16.
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 16, ___uri, ___local, ___qname));
                        return ;
                    case  14 :
                        // Ends the properties element after its property children were handled by
                        // the spawned handler.
                        if (("properties" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles attributes that arrive as separate events. class in state 0 and id in state 3
         * move into the states that wait for their values. Any other name moves past the remaining
         * optional attributes in order; at 6 it goes back to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  9 :
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 10, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        // A name other than class here means class is absent. The state moves to 3
                        // and the same attribute is tested as id.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue;
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 16, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  11 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        // Not id either, so state 6 passes the attribute back to the parent
                        // handler.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Closes the attribute-value states: state 2 ends class and moves to 3, and state 5 ends
         * id and moves to 6. A name mismatch breaks to the base-class handler.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  9 :
                        // An attribute end while in state 9 is handed to a new PBoolean handler
                        // for optional, which resumes this one at 10.
                        _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 10, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  15 :
                        _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 16, ___uri, ___local, ___qname));
                        return ;
                    case  11 :
                        _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 12, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  2 :
                        // The class value was stored in state 1. Its end event moves on to the id
                        // check.
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text goes to the string properties in states 7, 17 and 19, and to attribute values in
         * states 1 and 4. In states 9, 11 and 15 it starts PBoolean handlers, and at 6 it goes to
         * the parent. In any state not listed, it leaves the loop without assigning anything.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    int attIdx;
                    switch (state) {
                        case  11 :
                            _Visible = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 12, value));
                            return ;
                        case  7 :
                            // Stores help text, then waits in state 8 for the help end tag, which
                            // leaveElement matches.
                            eatText4(value);
                            state = 8;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  19 :
                            // Stores label text, then waits in state 20 for the label end tag.
                            eatText5(value);
                            state = 20;
                            return ;
                        case  17 :
                            // Stores text-element content, then waits in state 18 for its end tag.
                            eatText3(value);
                            state = 18;
                            return ;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  9 :
                            _Optional = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 10, value));
                            return ;
                        case  4 :
                            // Value of a separately announced id attribute. State 5 then waits for
                            // that attribute's end event.
                            eatText1(value);
                            state = 5;
                            return ;
                        case  1 :
                            // Value of a separately announced class attribute. State 2 then waits
                            // for that attribute's end event.
                            eatText2(value);
                            state = 2;
                            return ;
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  15 :
                            _Enabled = ((com.elbedor.portalnode.genericmodules.object.generator.PBoolean)spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.generator.PBoolean")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.LabelComponentImpl.pBooleanClass), 16, value));
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised by any case is reported through
                // handleUnexpectedTextException, together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text element's content verbatim into _Text. Unlike id and class, there is no
         * whitespace collapsing, so leading and trailing spaces survive a round trip.
         */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Text = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores help content verbatim into _Help, keeping its whitespace as delivered.
         */
        private void eatText4(String value)
            throws SAXException
        {
            try {
                _Help = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores label content verbatim into _Label, keeping its whitespace as delivered.
         */
        private void eatText5(String value)
            throws SAXException
        {
            try {
                _Label = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
