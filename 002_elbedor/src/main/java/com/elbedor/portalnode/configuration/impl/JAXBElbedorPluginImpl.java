/*
 * Holds one plugin entry of the elbedor-portlet-app XML: a name, a class, and optional parameter
 * descriptions, start parameters and templates, kept in five nullable fields that the accessors
 * read, set, test and clear. serializeBody writes those fields out as child elements in that
 * namespace, while the inner Unmarshaller fills the same fields from SAX events, one child element
 * at a time, handing the three complex children to their own Impl handlers. createRawValidator
 * supplies a schema-based document declaration built from a grammar cached across all instances.
 * An instance gets its content either through the setters or by feeding events into the handler
 * returned by createUnmarshaller.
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
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JAXBElbedorPluginImpl implements JAXBElbedorPlugin, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    /**
     * Each of the five fields is null when unset; the isSet methods test exactly that and the
     * unset methods restore it.
     */
    protected JAXBStartParameters _StartParameters;
    protected String _PluginClass;
    protected JAXBParameterDescriptions _ParameterDescription;
    protected String _PluginName;
    protected JAXBTemplates _Templates;

    public static final Class version = JAXBVersion.class;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JAXBElbedorPlugin.class;
    }

    public JAXBStartParameters getStartParameters() {
        return _StartParameters;
    }

    public void setStartParameters(JAXBStartParameters value) {
        _StartParameters = value;
    }

    /**
     * Null is the only unset marker, so passing null to setStartParameters has the same effect as
     * calling unsetStartParameters; the same holds for the other four properties.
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
     * The handler is an inner instance bound to this object, so every value it parses is stored in
     * this object's fields rather than in a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JAXBElbedorPluginImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // plugin-name and plugin-class are written unconditionally, even when their fields are
        // null; a failure converting either value to text is handed to
        // Util.handlePrintConversionException with this object as the source.
        context.startElement("http://www.elbedor.com/elbedor-portlet-app", "plugin-name");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _PluginName), "PluginName");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("http://www.elbedor.com/elbedor-portlet-app", "plugin-class");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(((String) _PluginClass), "PluginClass");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // The three complex children are written only when set, in the fixed order
        // parameter-description, start-parameters, templates. Each goes through childAsURIs,
        // endNamespaceDecls, childAsAttributes, endAttributes and childAsBody in that order,
        // because a start tag's namespace declarations and attributes must be complete before any
        // body content follows.
        if (_ParameterDescription != null) {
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
    }

    /**
     * The plugin element itself contributes no attributes; everything it holds is written as child
     * elements by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * No namespace URIs need declaring beyond those the child elements declare for themselves
     * through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return JAXBElbedorPlugin.class;
    }

    private static Grammar schemaFragment;

    /**
     * The grammar is deserialized on the first call and kept in the static field, so later calls
     * on any instance reuse it and only wrap it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine: 0 is between child elements, odd states are inside a
     * child element's content, even states wait for that child's end tag.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Lets a caller start the machine mid-content by forcing the state after normal setup,
         * e.g. startState 9 expects the text of plugin-name next.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance, the object whose fields this handler fills.
         */
        public Object owner() {
            return JAXBElbedorPluginImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int __context__ = state;
            // Local name and URI are compared with ==, i.e. by reference, so a match requires the
            // caller to pass the same String instances as these interned literals; equal but
            // distinct strings fall through to revertToParentFromEnterElement.
            if (__context__ == 0) {
                if (("templates" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 7;
                    return ;
                }
                if (("start-parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 3;
                    return ;
                }
                if (("parameter-description" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
                if (("plugin-class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    // The two text-only elements push their attributes with true, the three
                    // container elements with false; each push is matched by the popAttributes in
                    // leaveElement when that element's end tag arrives.
                    context.pushAttributes(__atts, true);
                    state = 5;
                    return ;
                }
                if (("plugin-name" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    context.pushAttributes(__atts, true);
                    state = 9;
                    return ;
                }
                // Any other element in state 0 is not part of this plugin's content, so the same
                // event is handed back to the parent handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            // In state 1 both branches do the same thing: whether the element is the expected
            // parameter-definition or anything else, a JAXBParameterDescriptionsImpl child handler
            // is spawned with the event, passing 2 as the state whose leaveElement branch closes
            // parameter-description.
            if (__context__ == 1) {
                if (("parameter-definition" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromEnterElement((JAXBParameterDescriptionsImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
                } else {
                    _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromEnterElement((JAXBParameterDescriptionsImpl.class), 2, ___uri, ___local, ___qname, __atts));
                    return ;
                }
            }
            // Same pattern for start-parameters: the JAXBStartParametersImpl child is spawned for
            // any element, with 4 as the follow-on state.
            if (__context__ == 3) {
                if (("parameter" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    _StartParameters = ((JAXBStartParametersImpl) spawnChildFromEnterElement((JAXBStartParametersImpl.class), 4, ___uri, ___local, ___qname, __atts));
                    return ;
                } else {
                    _StartParameters = ((JAXBStartParametersImpl) spawnChildFromEnterElement((JAXBStartParametersImpl.class), 4, ___uri, ___local, ___qname, __atts));
                    return ;
                }
            }
            // Same pattern for templates: the JAXBTemplatesImpl child is spawned for any element,
            // with 8 as the follow-on state.
            if (__context__ == 7) {
                if (("template" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    _Templates = ((JAXBTemplatesImpl) spawnChildFromEnterElement((JAXBTemplatesImpl.class), 8, ___uri, ___local, ___qname, __atts));
                    return ;
                } else {
                    _Templates = ((JAXBTemplatesImpl) spawnChildFromEnterElement((JAXBTemplatesImpl.class), 8, ___uri, ___local, ___qname, __atts));
                    return ;
                }
            }
            // An element start in any other state, such as 5, 9 or an even state, goes to the base
            // class handling.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __context__ = state;
            if (__context__ == 0) {
                // An end tag in state 0 belongs to the element enclosing this plugin, so it ends
                // this handler's part and returns to the parent.
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            if (__context__ == 1) {
                // An end tag arriving directly in state 1, as for an empty parameter-description,
                // still goes through spawnChildFromLeaveElement, so the field is assigned from a
                // child handler even when the element had no content.
                _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromLeaveElement((JAXBParameterDescriptionsImpl.class), 2, ___uri, ___local, ___qname));
                return ;
            }
            // Each even state accepts only its own element's end tag, pops the attributes pushed
            // on entry and returns to 0; a mismatched end tag reaches super.leaveElement at the
            // end.
            if (__context__ == 2) {
                if (("parameter-description" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    context.popAttributes();
                    state = 0;
                    return ;
                }
            }
            if (__context__ == 3) {
                _StartParameters = ((JAXBStartParametersImpl) spawnChildFromLeaveElement((JAXBStartParametersImpl.class), 4, ___uri, ___local, ___qname));
                return ;
            }
            if (__context__ == 4) {
                if (("start-parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    context.popAttributes();
                    state = 0;
                    return ;
                }
            }
            // State 6 is entered only from handleText in state 5, after the plugin-class text has
            // been stored.
            if (__context__ == 6) {
                if (("plugin-class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    context.popAttributes();
                    state = 0;
                    return ;
                }
            }
            if (__context__ == 7) {
                _Templates = ((JAXBTemplatesImpl) spawnChildFromLeaveElement((JAXBTemplatesImpl.class), 8, ___uri, ___local, ___qname));
                return ;
            }
            if (__context__ == 8) {
                if (("templates" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    context.popAttributes();
                    state = 0;
                    return ;
                }
            }
            // State 10 is entered only from handleText in state 9, after the plugin-name text has
            // been stored.
            if (__context__ == 10) {
                if (("plugin-name" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                    context.popAttributes();
                    state = 0;
                    return ;
                }
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Attributes met in the container states 1, 3 and 7 are passed to a spawned child just
         * like elements; states 5 and 9 have no branch here, so an attribute event there goes to
         * super.enterAttribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __context__ = state;
            if (__context__ == 0) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            if (__context__ == 1) {
                _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromEnterAttribute((JAXBParameterDescriptionsImpl.class), 2, ___uri, ___local, ___qname));
                return ;
            }
            if (__context__ == 3) {
                _StartParameters = ((JAXBStartParametersImpl) spawnChildFromEnterAttribute((JAXBStartParametersImpl.class), 4, ___uri, ___local, ___qname));
                return ;
            }
            if (__context__ == 7) {
                _Templates = ((JAXBTemplatesImpl) spawnChildFromEnterAttribute((JAXBTemplatesImpl.class), 8, ___uri, ___local, ___qname));
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Mirrors enterAttribute state for state: the container states spawn their child, state 0
         * returns to the parent, everything else goes to the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int __context__ = state;
            if (__context__ == 0) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            if (__context__ == 1) {
                _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromLeaveAttribute((JAXBParameterDescriptionsImpl.class), 2, ___uri, ___local, ___qname));
                return ;
            }
            if (__context__ == 3) {
                _StartParameters = ((JAXBStartParametersImpl) spawnChildFromLeaveAttribute((JAXBStartParametersImpl.class), 4, ___uri, ___local, ___qname));
                return ;
            }
            if (__context__ == 7) {
                _Templates = ((JAXBTemplatesImpl) spawnChildFromLeaveAttribute((JAXBTemplatesImpl.class), 8, ___uri, ___local, ___qname));
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text is routed by state: 5 and 9 store it as the plugin class or name and move to 6
            // or 10, the container states spawn their child with it, and 0 hands it back to the
            // parent. Text in an even state matches no branch and is dropped without any call. A
            // RuntimeException from any branch is passed to handleUnexpectedTextException.
            try {
                int __context__ = state;
                if (__context__ == 0) {
                    revertToParentFromText(value);
                    return ;
                }
                if (__context__ == 1) {
                    _ParameterDescription = ((JAXBParameterDescriptionsImpl) spawnChildFromText((JAXBParameterDescriptionsImpl.class), 2, value));
                    return ;
                }
                if (__context__ == 3) {
                    _StartParameters = ((JAXBStartParametersImpl) spawnChildFromText((JAXBStartParametersImpl.class), 4, value));
                    return ;
                }
                // This branch has no return, but the later checks still test the saved __context__
                // value of 5, so none of them match and the method ends after setting state 6.
                if (__context__ == 5) {
                    eatText2(value);
                    state = 6;
                }
                if (__context__ == 7) {
                    _Templates = ((JAXBTemplatesImpl) spawnChildFromText((JAXBTemplatesImpl.class), 8, value));
                    return ;
                }
                if (__context__ == 9) {
                    eatText1(value);
                    state = 10;
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the text exactly as received, without trimming, as the plugin name; any exception
         * during the assignment is passed to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _PluginName = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Stores the text exactly as received as the plugin class, with the same exception
         * handling as eatText1.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _PluginClass = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
