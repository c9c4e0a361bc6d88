/*
 * Reads and writes one plugin configuration element whose children are plugin-name, plugin-class,
 * parameter-description, start-parameters and templates. Parsing runs through the inner
 * Unmarshaller, a numbered-state machine that the UnmarshallingContext feeds with element,
 * attribute and text events. The two text children are stored directly as strings, while the three
 * structured children are each handed to a separate child handler, and the result becomes the
 * matching field. serializeBody writes the same fields back through an XMLSerializer. The
 * null-or-not field values are the only state shared between parsing, the accessors and
 * serialization.
 */
package com.elbedor.portalnode.configuration.impl;

import com.elbedor.portalnode.configuration.JAXBElbedorPlugin;
import com.elbedor.portalnode.configuration.JAXBParameterDescriptions;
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
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Holds one parsed plugin entry, and a null field means that child element was absent. Reading
 * goes through createUnmarshaller; writing goes through serializeBody, serializeAttributes and
 * serializeURIs.
 */
public class JAXBElbedorPluginImpl implements JAXBElbedorPlugin, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Filled when a start-parameters element is parsed; serializeBody omits the element while this
     * is null.
     */
    protected JAXBStartParameters _StartParameters;
    /**
     * Text content of plugin-class, stored as given with no trimming or conversion.
     */
    protected String _PluginClass;
    protected JAXBParameterDescriptions _ParameterDescription;
    protected String _PluginName;
    protected JAXBTemplates _Templates;
    /**
     * Refers to JAXBVersion as a class literal, so that class must be on the classpath when this
     * one loads.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.configuration.impl.JAXBVersion.class);

    /** 
 * State machine that unmarshals the plugin element from SAX events. 
 */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {

        /**
         * Passes a fixed string to the base handler; the parsing states used below are the
         * integers 0 to 10.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * The state is assigned after this(context) runs, so the given start state replaces
         * whatever the base constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Parsed values are written into this enclosing instance, which is the object the handler
         * builds.
         */
        public Object owner() {
            return JAXBElbedorPluginImpl.this;
        }

        /**
         * State 0 sits between children and accepts any of the five child names, and every child
         * returns to 0 when it closes. Children may therefore arrive in any order, and a repeated
         * child overwrites the earlier value. Names are compared with ==, so a match needs the
         * incoming strings to be the same instances as these literals. For example, an interned
         * "plugin-class" in the elbedor namespace leads to state 9, where the next text is stored.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 : 
                    // Structured children push their attributes with false and move to a waiting
                    // state (7, 3 or 5). The child handler is not started until the next event
                    // inside the element arrives.
                    if (("templates" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        state = 7;
                        context.pushAttributes(__atts, false);
                        return ;
                    }
                    if (("start-parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        state = 3;
                        context.pushAttributes(__atts, false);
                        return ;
                    }
                    if (("parameter-description" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        state = 5;
                        context.pushAttributes(__atts, false);
                        return ;
                    }
                    // The text-only children plugin-class and plugin-name push their attributes
                    // with true. Their text is taken in handleText in state 9 or 1.
                    if (("plugin-class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        state = 9;
                        context.pushAttributes(__atts, true);
                        return ;
                    }
                    if (("plugin-name" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        state = 1;
                        context.pushAttributes(__atts, true);
                        return ;
                    }
                    // Any other element in state 0 is passed to revertToParentFromEnterElement, so
                    // this handler does not keep it.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                case  7 : 
                    // The template branch and the fallback below make the same call, so any first
                    // element inside templates starts a JAXBTemplatesImpl handler. That handler
                    // returns control in state 8, and its result replaces _Templates.
                    if (("template" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        _Templates = ((JAXBTemplatesImpl) spawnChildFromEnterElement((((jaxbTemplatesImplClass) == null)?(jaxbTemplatesImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl")):jaxbTemplatesImplClass), 8, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _Templates = ((JAXBTemplatesImpl) spawnChildFromEnterElement((((jaxbTemplatesImplClass) == null)?(jaxbTemplatesImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl")):jaxbTemplatesImplClass), 8, ___uri, ___local, ___qname, __atts));
                    return ;
                case  3 : 
                    // Any first element inside start-parameters starts a JAXBStartParametersImpl
                    // handler that returns in state 4.
                    if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        _StartParameters = ((JAXBStartParametersImpl) spawnChildFromEnterElement((((jaxbStartParametersImplClass) == null)?(jaxbStartParametersImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl")):jaxbStartParametersImplClass), 4, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _StartParameters = ((JAXBStartParametersImpl) spawnChildFromEnterElement((((jaxbStartParametersImplClass) == null)?(jaxbStartParametersImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl")):jaxbStartParametersImplClass), 4, ___uri, ___local, ___qname, __atts));
                    return ;
                case  5 : 
                    // Any first element inside parameter-description starts a
                    // JAXBParameterDescriptionsImpl handler that returns in state 6.
                    if (("parameter-definition" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromEnterElement((((jaxbParameterDescriptionsImplClass) == null)?(jaxbParameterDescriptionsImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl")):jaxbParameterDescriptionsImplClass), 6, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromEnterElement((((jaxbParameterDescriptionsImplClass) == null)?(jaxbParameterDescriptionsImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl")):jaxbParameterDescriptionsImplClass), 6, ___uri, ___local, ___qname, __atts));
                    return ;
            }
            // Events in states with no case here, such as text-only states 1 and 9 receiving a
            // nested element, go to the base class.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * A closing tag ends a child only in the state reached after that child's content has been
         * read. Those states are 8, 2, 4, 6 and 10, each paired with the tag name it expects, and
         * each pops the attributes pushed on entry before returning to state 0. An empty
         * plugin-name or plugin-class produces no text event and stays in state 1 or 9. Neither
         * state is handled here, so that closing tag goes to the base class.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  8 : 
                    if (("templates" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        state = 0;
                        context.popAttributes();
                        return ;
                    }
                    break;
                // Closing the enclosing element while between children hands control back to the
                // parent handler.
                case  0 : 
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                // A structured child closed with no content still starts its child handler, so the
                // field receives an object rather than staying null.
                case  7 : 
                    _Templates = ((JAXBTemplatesImpl) spawnChildFromLeaveElement((((jaxbTemplatesImplClass) == null)?(jaxbTemplatesImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl")):jaxbTemplatesImplClass), 8, ___uri, ___local, ___qname));
                    return ;
                case  2 : 
                    if (("plugin-name" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        state = 0;
                        context.popAttributes();
                        return ;
                    }
                    break;
                case  3 : 
                    _StartParameters = ((JAXBStartParametersImpl) spawnChildFromLeaveElement((((jaxbStartParametersImplClass) == null)?(jaxbStartParametersImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl")):jaxbStartParametersImplClass), 4, ___uri, ___local, ___qname));
                    return ;
                case  4 : 
                    if (("start-parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        state = 0;
                        context.popAttributes();
                        return ;
                    }
                    break;
                case  5 : 
                    _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromLeaveElement((((jaxbParameterDescriptionsImplClass) == null)?(jaxbParameterDescriptionsImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl")):jaxbParameterDescriptionsImplClass), 6, ___uri, ___local, ___qname));
                    return ;
                case  6 : 
                    if (("parameter-description" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        state = 0;
                        context.popAttributes();
                        return ;
                    }
                    break;
                case  10 : 
                    if (("plugin-class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                        state = 0;
                        context.popAttributes();
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attribute events in the waiting states 7, 3 and 5 also start the child handler, so the
         * child sees its own attributes.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  7 : 
                    _Templates = ((JAXBTemplatesImpl) spawnChildFromEnterAttribute((((jaxbTemplatesImplClass) == null)?(jaxbTemplatesImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl")):jaxbTemplatesImplClass), 8, ___uri, ___local, ___qname));
                    return ;
                case  3 : 
                    _StartParameters = ((JAXBStartParametersImpl) spawnChildFromEnterAttribute((((jaxbStartParametersImplClass) == null)?(jaxbStartParametersImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl")):jaxbStartParametersImplClass), 4, ___uri, ___local, ___qname));
                    return ;
                // Attributes seen between children belong to no child here and go back to the
                // parent.
                case  0 : 
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  5 : 
                    _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromEnterAttribute((((jaxbParameterDescriptionsImplClass) == null)?(jaxbParameterDescriptionsImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl")):jaxbParameterDescriptionsImplClass), 6, ___uri, ___local, ___qname));
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute: an attribute closing in a waiting state starts the child
         * handler, and one closing in state 0 is returned to the parent.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  7 : 
                    _Templates = ((JAXBTemplatesImpl) spawnChildFromLeaveAttribute((((jaxbTemplatesImplClass) == null)?(jaxbTemplatesImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl")):jaxbTemplatesImplClass), 8, ___uri, ___local, ___qname));
                    return ;
                case  3 : 
                    _StartParameters = ((JAXBStartParametersImpl) spawnChildFromLeaveAttribute((((jaxbStartParametersImplClass) == null)?(jaxbStartParametersImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl")):jaxbStartParametersImplClass), 4, ___uri, ___local, ___qname));
                    return ;
                case  0 : 
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  5 : 
                    _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromLeaveAttribute((((jaxbParameterDescriptionsImplClass) == null)?(jaxbParameterDescriptionsImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl")):jaxbParameterDescriptionsImplClass), 6, ___uri, ___local, ___qname));
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in states 1 and 9 is stored, and the state then moves on (1 to 2, 9 to 10) so the
         * closing tag can be matched. Text in 2, 4, 6, 8 and 10 matches no case and is dropped
         * without error. A RuntimeException from any branch is routed to
         * handleUnexpectedTextException with the offending text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  7 : 
                        _Templates = ((JAXBTemplatesImpl) spawnChildFromText((((jaxbTemplatesImplClass) == null)?(jaxbTemplatesImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBTemplatesImpl")):jaxbTemplatesImplClass), 8, value));
                        break;
                    // Text between children belongs to the parent element, so it is handed back.
                    case  0 : 
                        revertToParentFromText(value);
                        break;
                    case  1 : 
                        eatText2(value);
                        state = 2;
                        break;
                    case  3 : 
                        _StartParameters = ((JAXBStartParametersImpl) spawnChildFromText((((jaxbStartParametersImplClass) == null)?(jaxbStartParametersImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBStartParametersImpl")):jaxbStartParametersImplClass), 4, value));
                        break;
                    case  5 : 
                        _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromText((((jaxbParameterDescriptionsImplClass) == null)?(jaxbParameterDescriptionsImplClass = class$("com.elbedor.portalnode.configuration.impl.JAXBParameterDescriptionsImpl")):jaxbParameterDescriptionsImplClass), 6, value));
                        break;
                    case  9 : 
                        eatText1(value);
                        state = 10;
                        break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores plugin-class text. The assignment cannot fail on a String, but the catch keeps
         * the same error path used for converted values.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                JAXBElbedorPluginImpl.this._PluginClass = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores plugin-name text the same way eatText1 stores plugin-class.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                JAXBElbedorPluginImpl.this._PluginName = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    /**
     * Returns the same lazily cached JAXBElbedorPlugin class as getPrimaryInterface.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (((jaxbElbedorPluginClass) == null)?(jaxbElbedorPluginClass = class$("com.elbedor.portalnode.configuration.JAXBElbedorPlugin")):jaxbElbedorPluginClass);
    }

    public JAXBStartParameters getStartParameters() {
        return _StartParameters;
    }

    public void setStartParameters(JAXBStartParameters value) {
        _StartParameters = value;
    }

    /**
     * The isSet methods report only whether the field is non-null, so setting null is the same as
     * unsetting.
     */
    public boolean isSetStartParameters() {
        return (_StartParameters!= null);
    }

    public void unsetStartParameters() {
        _StartParameters = null;
    }

    public String getPluginClass() {
        return _PluginClass;
    }

    public void setPluginClass(String value) {
        _PluginClass = value;
    }

    public boolean isSetPluginClass() {
        return (_PluginClass!= null);
    }

    public void unsetPluginClass() {
        _PluginClass = null;
    }

    public JAXBParameterDescriptions getParameterDescription() {
        return _ParameterDescription;
    }

    public void setParameterDescription(JAXBParameterDescriptions value) {
        _ParameterDescription = value;
    }

    public boolean isSetParameterDescription() {
        return (_ParameterDescription!= null);
    }

    public void unsetParameterDescription() {
        _ParameterDescription = null;
    }

    public String getPluginName() {
        return _PluginName;
    }

    public void setPluginName(String value) {
        _PluginName = value;
    }

    public boolean isSetPluginName() {
        return (_PluginName!= null);
    }

    public void unsetPluginName() {
        _PluginName = null;
    }

    public JAXBTemplates getTemplates() {
        return _Templates;
    }

    public void setTemplates(JAXBTemplates value) {
        _Templates = value;
    }

    public boolean isSetTemplates() {
        return (_Templates!= null);
    }

    public void unsetTemplates() {
        _Templates = null;
    }

    /**
     * Each call returns a new handler that writes into this instance, so parsing twice into one
     * object overwrites fields rather than merging.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBElbedorPluginImpl.Unmarshaller(context);
    }

    /**
     * Writes plugin-name then plugin-class unconditionally, so a null field is still passed to
     * context.text. An exception from that call goes to Util.handlePrintConversionException. The
     * three structured children follow in a fixed order and only when non-null:
     * parameter-description, start-parameters, then templates.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // For a text element, namespace declarations and attributes are closed right away because
        // it contributes neither.
        context.startElement("http://www.elbedor.com/elbedor-portlet-app", "plugin-name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_PluginName, "PluginName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.elbedor.com/elbedor-portlet-app", "plugin-class");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_PluginClass, "PluginClass");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The serializer's phases are namespace declarations, attributes, then body. The child's
        // URIs must come before endNamespaceDecls and its attributes before endAttributes, or they
        // would fall in a closed phase.
        if (_ParameterDescription!= null) {
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "parameter-description");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _ParameterDescription), "ParameterDescription");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _ParameterDescription), "ParameterDescription");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _ParameterDescription), "ParameterDescription");
            context.endElement();
        }
        if (_StartParameters!= null) {
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "start-parameters");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _StartParameters), "StartParameters");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _StartParameters), "StartParameters");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _StartParameters), "StartParameters");
            context.endElement();
        }
        if (_Templates!= null) {
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "templates");
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Templates), "Templates");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Templates), "Templates");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Templates), "Templates");
            context.endElement();
        }
    }

    /**
     * Emits nothing, because this element's own tag carries no attributes; children add theirs
     * inside serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Emits nothing, because namespace URIs are declared per child inside serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return (((jaxbElbedorPluginClass) == null)?(jaxbElbedorPluginClass = class$("com.elbedor.portalnode.configuration.JAXBElbedorPlugin")):jaxbElbedorPluginClass);
    }

    /**
     * Deserializes the grammar once into the static schemaFragment and reuses it. Each call wraps
     * that grammar in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Resolves a class by name for the lazy class caches below. A missing class surfaces as
     * NoClassDefFoundError carrying the original message.
     */
    static java.lang.Class class$(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * These static class fields start null and are filled by class$ the first time an expression
     * needs them.
     */
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class jaxbElbedorPluginClass;
    static java.lang.Class jaxbTemplatesImplClass;
    static java.lang.Class jaxbStartParametersImplClass;
    /**
     * Shared by all instances and filled on the first createRawValidator call.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;
    static java.lang.Class jaxbParameterDescriptionsImplClass;

}
