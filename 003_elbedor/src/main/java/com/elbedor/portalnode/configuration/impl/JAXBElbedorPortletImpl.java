/*
 * Maps one portlet element of the elbedor-portlet-app namespace to a Java object holding a portlet
 * name and four optional child objects. The accessor methods read and write these five fields,
 * with null meaning absent. serializeBody writes them back out as child elements in a fixed order;
 * portlet-name is written every time and the others only when non-null. The inner Unmarshaller is
 * a state machine fed by SAX-style events. From state 0, each recognised child start tag moves to
 * a state for that child, its content is handed to a spawned handler whose result is stored in the
 * matching field, and the child's end tag returns to state 0. Child class references and the
 * validation grammar are cached in static fields on first use.
 */
package com.elbedor.portalnode.configuration.impl;

import com.elbedor.portalnode.configuration.JAXBElbedorPortlet;
import com.elbedor.portalnode.configuration.JAXBParameterDescriptions;
import com.elbedor.portalnode.configuration.JAXBPortletPreferences;
import com.elbedor.portalnode.configuration.JAXBStartParameters;
import com.elbedor.portalnode.configuration.JAXBTemplates;
import com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.configuration.impl.runtime.Util;
import com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Besides its own interface, this type takes part in unmarshalling (createUnmarshaller),
 * serialization (the serialize methods) and validation (createRawValidator).
 */
public class JAXBElbedorPortletImpl implements JAXBElbedorPortlet, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Each of the five fields is null until set or unmarshalled; null is how the isSet methods and
     * serializeBody tell that a child is absent.
     */
    protected JAXBStartParameters _StartParameters;
    protected JAXBParameterDescriptions _ParameterDescription;
    /**
     * The only text-valued field. During unmarshalling it is filled by eatText1 from the character
     * data of portlet-name.
     */
    protected java.lang.String _PortletName;
    protected JAXBPortletPreferences _PortletPreferences;
    protected JAXBTemplates _Templates;
    /**
     * Refers to the JAXBVersion class of this package.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.configuration.impl.JAXBVersion.class);
    /**
     * Shared across all instances and built lazily by the first call to createRawValidator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return com.elbedor.portalnode.configuration.JAXBElbedorPortlet.class;
    }

    public JAXBStartParameters getStartParameters() {
        return _StartParameters;
    }

    public void setStartParameters(JAXBStartParameters value) {
        _StartParameters = value;
    }

    /**
     * Presence is a plain null check, so setStartParameters(null) and unsetStartParameters leave
     * the object in the same state. The other isSet/unset pairs follow the same rule.
     */
    public boolean isSetStartParameters() {
        return(_StartParameters!= null);
    }

    public void unsetStartParameters() {
        _StartParameters = null;
    }

    public JAXBParameterDescriptions getParameterDescription() {
        return _ParameterDescription;
    }

    public void setParameterDescription(JAXBParameterDescriptions value) {
        _ParameterDescription = value;
    }

    public boolean isSetParameterDescription() {
        return(_ParameterDescription!= null);
    }

    public void unsetParameterDescription() {
        _ParameterDescription = null;
    }

    public java.lang.String getPortletName() {
        return _PortletName;
    }

    public void setPortletName(java.lang.String value) {
        _PortletName = value;
    }

    /**
     * Reports false after unmarshalling if no text ever reached the portlet-name element, because
     * only eatText1 assigns this field.
     */
    public boolean isSetPortletName() {
        return(_PortletName!= null);
    }

    public void unsetPortletName() {
        _PortletName = null;
    }

    public JAXBPortletPreferences getPortletPreferences() {
        return _PortletPreferences;
    }

    public void setPortletPreferences(JAXBPortletPreferences value) {
        _PortletPreferences = value;
    }

    public boolean isSetPortletPreferences() {
        return(_PortletPreferences!= null);
    }

    public void unsetPortletPreferences() {
        _PortletPreferences = null;
    }

    public JAXBTemplates getTemplates() {
        return _Templates;
    }

    public void setTemplates(JAXBTemplates value) {
        _Templates = value;
    }

    public boolean isSetTemplates() {
        return(_Templates!= null);
    }

    public void unsetTemplates() {
        _Templates = null;
    }

    /**
     * Each call returns a new handler bound to this instance, so unmarshalled values are written
     * into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Child elements are emitted in the order portlet-name, parameter-description,
     * start-parameters, templates, portlet-preferences. This order need not match the order in
     * which they were read, since the Unmarshaller accepts them in any order.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // portlet-name is written without checking isSetPortletName, so an element is produced
        // even when the field is null.
        context.startElement("http://www.elbedor.com/elbedor-portlet-app", "portlet-name");
        context.endNamespaceDecls();
        context.endAttributes();
        // Any exception from converting the name to text is passed to
        // Util.handlePrintConversionException instead of escaping from serializeBody.
        try {
            context.text(_PortletName, "PortletName");
        } catch (Exception ex) {
            Util.handlePrintConversionException(this, ex, context);
        }
        context.endElement();
        // Each optional child uses the same sequence: start tag, the child's namespace URIs, end
        // of declarations, the child's attributes, end of attributes, the child's body, end tag.
        // Calling these steps out of order would break the serializer's tracking of declarations
        // and attributes.
        if (_ParameterDescription!= null) {
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "parameter-description");
            context.childAsURIs(((JAXBObject) _ParameterDescription), "ParameterDescription");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _ParameterDescription), "ParameterDescription");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _ParameterDescription), "ParameterDescription");
            context.endElement();
        }
        if (_StartParameters!= null) {
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "start-parameters");
            context.childAsURIs(((JAXBObject) _StartParameters), "StartParameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _StartParameters), "StartParameters");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _StartParameters), "StartParameters");
            context.endElement();
        }
        if (_Templates!= null) {
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "templates");
            context.childAsURIs(((JAXBObject) _Templates), "Templates");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _Templates), "Templates");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _Templates), "Templates");
            context.endElement();
        }
        if (_PortletPreferences!= null) {
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "portlet-preferences");
            context.childAsURIs(((JAXBObject) _PortletPreferences), "PortletPreferences");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _PortletPreferences), "PortletPreferences");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _PortletPreferences), "PortletPreferences");
            context.endElement();
        }
    }

    /**
     * This element declares no attributes or namespace URIs of its own, so serializeAttributes and
     * serializeURIs emit nothing.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.configuration.JAXBElbedorPortlet.class);
    }

    /**
     * Builds a validator declaration over the cached grammar fragment. The grammar is deserialized
     * once and shared, while each call returns a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // The check and the assignment are not synchronized, so two threads calling this method at
        // the same time may each deserialize the grammar, and the last one to assign wins.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * The states run 0 to 10. State 0 is between children. 1/2 cover start-parameters, 3/4
     * portlet-preferences, 5/6 templates, 7/8 portlet-name and 9/10 parameter-description. The
     * lower number of each pair means the start tag has been seen and the content is not yet
     * consumed. The higher number means the content is done and the matching end tag is awaited.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Runs the public constructor and then replaces state with startState, so the handler can
         * begin partway through the element's content.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The enclosing instance is reported as the object this handler fills.
         */
        public Object owner() {
            return JAXBElbedorPortletImpl.this;
        }

        // Element names and URIs are interned by the unmarshalling context, so identity comparison is used.
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // The loop body runs once. A break leaves the switch for states that have no case here
            // (2, 4, 6, 7, 8, 10), and the event then goes to the superclass enterElement.
            do {
                switch (state) {
                    // In state 0 any of the five child elements may start, in any order and any
                    // number of times. A repeated child goes through its states again, and its
                    // field is overwritten with the newly spawned object.
                    case  0 :
                        // The start tag's attributes are pushed on the context and later popped by
                        // leaveElement when the matching end tag arrives in the paired "done"
                        // state.
                        if (("portlet-preferences" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 3;
                            return ;
                        }
                        if (("templates" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 5;
                            return ;
                        }
                        if (("start-parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        if (("parameter-description" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 9;
                            return ;
                        }
                        // portlet-name pushes its attributes with the flag true, unlike the other
                        // four children. Its content is plain text, handled by handleText in state
                        // 7 and not by a spawned child.
                        if (("portlet-name" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // Any element not listed here ends this portlet element's content, so the
                        // event is returned to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside parameter-description, both the parameter-definition branch and the
                    // fallback spawn a JAXBParameterDescriptionsImpl handler with return state 10.
                    // That handler receives the current start tag, and its result is stored in
                    // _ParameterDescription.
                    case  9 :
                        if (("parameter-definition" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            // The class reference is loaded through loadClass only while the
                            // static cache is null. After that the cached Class is reused.
                            _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromEnterElement((((jaxbParameterDescriptionsImplClass == null)?(jaxbParameterDescriptionsImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl")):jaxbParameterDescriptionsImplClass)), 10, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromEnterElement((((jaxbParameterDescriptionsImplClass == null)?(jaxbParameterDescriptionsImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl")):jaxbParameterDescriptionsImplClass)), 10, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside templates, the start tag is handed to a spawned JAXBTemplatesImpl
                    // handler, and control returns to this handler in state 6.
                    case  5 :
                        if (("template" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            _Templates = ((JAXBTemplatesImpl) spawnChildFromEnterElement(((jaxbTemplatesImplClass == null)?(jaxbTemplatesImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl")):jaxbTemplatesImplClass), 6, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Templates = ((JAXBTemplatesImpl) spawnChildFromEnterElement(((jaxbTemplatesImplClass == null)?(jaxbTemplatesImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl")):jaxbTemplatesImplClass), 6, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside portlet-preferences, the start tag is handed to a spawned
                    // JAXBPortletPreferencesImpl handler, which returns in state 4.
                    case  3 :
                        if (("preferences-modifier" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            _PortletPreferences = ((JAXBPortletPreferencesImpl) spawnChildFromEnterElement((((jaxbPortletPreferencesImplClass == null)?(jaxbPortletPreferencesImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl")):jaxbPortletPreferencesImplClass)), 4, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _PortletPreferences = ((JAXBPortletPreferencesImpl) spawnChildFromEnterElement((((jaxbPortletPreferencesImplClass == null)?(jaxbPortletPreferencesImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl")):jaxbPortletPreferencesImplClass)), 4, ___uri, ___local, ___qname, __atts));
                        return ;
                    // Inside start-parameters, the start tag is handed to a spawned
                    // JAXBStartParametersImpl handler, which returns in state 2.
                    case  1 :
                        if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            _StartParameters = ((JAXBStartParametersImpl) spawnChildFromEnterElement((((jaxbStartParametersImplClass == null)?(jaxbStartParametersImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl")):jaxbStartParametersImplClass)), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _StartParameters = ((JAXBStartParametersImpl) spawnChildFromEnterElement((((jaxbStartParametersImplClass == null)?(jaxbStartParametersImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl")):jaxbStartParametersImplClass)), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                }
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Each end tag either finishes a child (its "done" state returns to 0), is forwarded to a
         * newly spawned child handler (its "started" state), or ends this element (state 0).
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    // State 10 is reached once the parameter-description content has been
                    // consumed. Only its own end tag is accepted here, and it pops the attributes
                    // pushed on entry. Any other end tag breaks out to the superclass.
                    case  10 :
                        if (("parameter-description" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    // An end tag seen between children closes the portlet element itself, so
                    // control goes back to the parent handler.
                    case  0 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    // An end tag arriving right after the parameter-description start tag (empty
                    // content) is still passed to a spawned JAXBParameterDescriptionsImpl handler
                    // with return state 10. The field is assigned even with no nested content.
                    // States 5, 3 and 1 below do the same for their children.
                    case  9 :
                        _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromLeaveElement((((jaxbParameterDescriptionsImplClass == null)?(jaxbParameterDescriptionsImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl")):jaxbParameterDescriptionsImplClass)), 10, ___uri, ___local, ___qname));
                        return ;
                    // Example: for a portlet-name element with text "foo", enterElement sets state
                    // 7, handleText stores "foo" and sets state 8, and this end tag pops the
                    // attributes and returns to 0. State 7 has no case here, so an end tag that
                    // arrives before any text goes to the superclass leaveElement.
                    case  8 :
                        if (("portlet-name" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case  5 :
                        _Templates = ((JAXBTemplatesImpl) spawnChildFromLeaveElement((((jaxbTemplatesImplClass == null)?(jaxbTemplatesImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl")):jaxbTemplatesImplClass)), 6, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        if (("templates" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case  3 :
                        _PortletPreferences = ((JAXBPortletPreferencesImpl) spawnChildFromLeaveElement((((jaxbPortletPreferencesImplClass == null)?(jaxbPortletPreferencesImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl")):jaxbPortletPreferencesImplClass)), 4, ___uri, ___local, ___qname));
                        return ;
                    case  4 :
                        if (("portlet-preferences" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                    case  1 :
                        _StartParameters = ((JAXBStartParametersImpl) spawnChildFromLeaveElement((((jaxbStartParametersImplClass == null)?(jaxbStartParametersImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl")):jaxbStartParametersImplClass)), 2, ___uri, ___local, ___qname));
                        return ;
                    case  2 :
                        if (("start-parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 0;
                            return ;
                        }
                        break;
                }
                break;
            } while (true);
            // Reached when no case returned: states 6 and 8 (and 2, 4, 10) with a mismatched end
            // tag, or state 7.
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events arriving in a "started" state (9, 5, 3, 1) are given to a spawned child
         * handler, in the same way as start tags. In state 0 they go to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  9 :
                        _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromEnterAttribute((((jaxbParameterDescriptionsImplClass == null)?(jaxbParameterDescriptionsImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl")):jaxbParameterDescriptionsImplClass)), 10, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  5 :
                        _Templates = ((JAXBTemplatesImpl) spawnChildFromEnterAttribute((((jaxbTemplatesImplClass == null)?(jaxbTemplatesImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl")):jaxbTemplatesImplClass)), 6, ___uri, ___local, ___qname));
                        return ;
                    case  3 :
                        _PortletPreferences = ((JAXBPortletPreferencesImpl) spawnChildFromEnterAttribute((((jaxbPortletPreferencesImplClass == null)?(jaxbPortletPreferencesImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl")):jaxbPortletPreferencesImplClass)), 4, ___uri, ___local, ___qname));
                        return ;
                    case  1 :
                        _StartParameters = ((JAXBStartParametersImpl) spawnChildFromEnterAttribute((((jaxbStartParametersImplClass == null)?(jaxbStartParametersImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl")):jaxbStartParametersImplClass)), 2, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            } while (true);
            // Attributes in the remaining states are left to the superclass.
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute state by state, so an attribute's end event reaches the same kind
         * of child as its start.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    case  9 :
                        _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromLeaveAttribute((((jaxbParameterDescriptionsImplClass == null)?(jaxbParameterDescriptionsImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl")):jaxbParameterDescriptionsImplClass)), 10, ___uri, ___local, ___qname));
                        return ;
                    case  5 :
                        _Templates = ((JAXBTemplatesImpl) spawnChildFromLeaveAttribute((((jaxbTemplatesImplClass == null)?(jaxbTemplatesImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl")):jaxbTemplatesImplClass)), 6, ___uri, ___local, ___qname));
                        return ;
                    case  0 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        _PortletPreferences = ((JAXBPortletPreferencesImpl) spawnChildFromLeaveAttribute((((jaxbPortletPreferencesImplClass == null)?(jaxbPortletPreferencesImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl")):jaxbPortletPreferencesImplClass)), 4, ___uri, ___local, ___qname));
                        return ;
                    case  1 :
                        _StartParameters = ((JAXBStartParametersImpl) spawnChildFromLeaveAttribute((((jaxbStartParametersImplClass == null)?(jaxbStartParametersImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl")):jaxbStartParametersImplClass)), 2, ___uri, ___local, ___qname));
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 0 goes to the parent, and text in a "started" child state spawns that
         * child. Text in state 7 becomes the portlet name. Text in the states 2, 4, 6, 8 and 10 is
         * dropped without effect.
         */
        public void handleText(String value)
            throws SAXException
        {
            // The outer loops run their body once. The break for state 7 falls through to eatText1
            // below the switch.
            try {
                do {
                    do {
                        switch (state) {
                            case  0 :
                                revertToParentFromText(value);
                                return ;
                            case  9 :
                                _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromText((((jaxbParameterDescriptionsImplClass == null)?(jaxbParameterDescriptionsImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl")):jaxbParameterDescriptionsImplClass)), 10, value));
                                return ;
                            case  5 :
                                _Templates = ((JAXBTemplatesImpl) spawnChildFromText((((jaxbTemplatesImplClass == null)?(jaxbTemplatesImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl")):jaxbTemplatesImplClass)), 6, value));
                                return ;
                            case  3 :
                                _PortletPreferences = ((JAXBPortletPreferencesImpl) spawnChildFromText((((jaxbPortletPreferencesImplClass == null)?(jaxbPortletPreferencesImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBPortletPreferencesImpl")):jaxbPortletPreferencesImplClass)), 4, value));
                                return ;
                            case  1 :
                                _StartParameters = ((JAXBStartParametersImpl) spawnChildFromText((((jaxbStartParametersImplClass == null)?(jaxbStartParametersImplClass = loadClass("com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl")):jaxbStartParametersImplClass)), 2, value));
                                return ;
                            // After the name text is stored, the state moves to 8. A second text
                            // event inside the same portlet-name then hits the default case and is
                            // ignored, so the first text chunk is kept.
                            case  7 :
                                break;
                            // Covers states 2, 4, 6, 8 and 10, where all content for the current
                            // child has already been consumed.
                            default:
                                return ;
                        }
                        eatText1(value);
                        state = 8;
                        return ;
                    } while (false);
                } while (true);
            } catch (RuntimeException e) {
                // Only RuntimeException is caught here. A NoClassDefFoundError from loadClass is
                // an Error and passes through.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the portlet-name text exactly as received, with no trimming or conversion. Any
         * exception is routed to handleParseConversionException.
         */
        private void eatText1(java.lang.String value) throws SAXException {
            try {
                _PortletName = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * These static fields start null. Those read by the Unmarshaller are filled on first use
     * through loadClass inside its conditional expressions, and the unsynchronized check lets
     * concurrent first uses each load the class before one assignment wins.
     */
    static Class jaxbVersionClass;
    static Class jaxbElbedorPortletClass;
    static Class jaxbPortletPreferencesImplClass;
    static Class jaxbStartParametersImplClass;
    static Class jaxbParameterDescriptionsImplClass;
    static Class jaxbTemplatesImplClass;

    // Resolves a class by name for the lazily cached class references above.
    static Class loadClass(String className) {
        // Resolves the class through Class.forName using this class's defining loader.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown as NoClassDefFoundError, so the event
            // handlers that call this method need no checked catch. The failure surfaces as an
            // Error.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
