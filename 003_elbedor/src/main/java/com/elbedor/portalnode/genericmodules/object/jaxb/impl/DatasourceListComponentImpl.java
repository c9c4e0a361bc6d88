/*
 * Holds one data-source list component as it is read from or written to XML: two optional
 * attributes, a component class and an id, plus a single settings child. The inner Unmarshaller
 * takes SAX-style events through a small integer state machine. It reads the class attribute, then
 * id, then hands the first content to a newly spawned DSListSettings handler before passing
 * control back to the parent handler. Serialization runs in the phases the XMLSerializer calls
 * (URIs, attributes, body), and each phase forwards to the settings child under the name
 * "Settings". Class objects and the validation grammar are loaded on first use and cached in
 * static fields that all instances share.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.JAXBDSListCompSettings;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Instances are plain mutable holders with no synchronization. The inner Unmarshaller writes
 * straight into the enclosing instance's fields, so an object should not be read by other code
 * while it is being filled.
 */
public class DatasourceListComponentImpl implements DatasourceListComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Value of the "class" attribute after whitespace collapsing. Null means the attribute is
     * absent, and serializeAttributes then leaves it out.
     */
    protected String _ComponentClass;
    /**
     * The single settings child. During unmarshalling it is replaced by whatever object the
     * spawned DSListSettings handler returns.
     */
    protected JAXBDSListCompSettings _Settings;
    /**
     * Value of the "id" attribute, collapsed the same way as the component class. Null leaves the
     * attribute out on output.
     */
    protected String _Id;
    /**
     * Resolved while this class is being initialized, through loadClass and the jaxbVersionClass
     * cache. If the version class is missing, the NoClassDefFoundError is an Error, so it
     * propagates out of class initialization unchanged.
     */
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.jaxbVersionClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.jaxbVersionClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.jaxbVersionClass;

    /**
     * Loads the public interface Class by name on the first call and caches it in
     * datasourceListComponentClass. getPrimaryInterface uses the same cache, so whichever runs
     * first does the load.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.datasourceListComponentClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.datasourceListComponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponent")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.datasourceListComponentClass;
    }

    public String getComponentClass() {
        return  _ComponentClass;
    }

    /**
     * No conversion or whitespace handling happens here. A value set directly is written out
     * exactly as given, unlike text read by the unmarshaller, which is collapsed.
     */
    public void setComponentClass(String value) {
        _ComponentClass = value;
    }

    /**
     * Only null counts as unset, so an empty string still reports true and would be written as an
     * empty attribute.
     */
    public boolean isSetComponentClass() {
        return (_ComponentClass!= null);
    }

    /**
     * Clearing to null makes serializeAttributes skip the class attribute entirely.
     */
    public void unsetComponentClass() {
        _ComponentClass = null;
    }

    public JAXBDSListCompSettings getSettings() {
        return  _Settings;
    }

    /**
     * The cast is to the parameter's own declared type, so it does nothing at runtime. Any
     * implementation of the interface is accepted, and so is null.
     */
    public void setSettings(JAXBDSListCompSettings value) {
        _Settings = ((JAXBDSListCompSettings) value);
    }

    /**
     * True whenever a settings object is attached, whether it was set directly or produced by
     * unmarshalling.
     */
    public boolean isSetSettings() {
        return (_Settings!= null);
    }

    public void unsetSettings() {
        _Settings = null;
    }

    public String getId() {
        return  _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    /**
     * Same rule as for the component class: only null is unset, so "" still reports true.
     */
    public boolean isSetId() {
        return (_Id!= null);
    }

    /**
     * Clearing to null makes serializeAttributes skip the id attribute entirely.
     */
    public void unsetId() {
        _Id = null;
    }

    /**
     * Each call returns a fresh handler bound to this instance, so unmarshalled values land in
     * this object's fields rather than in a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return  new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.Unmarshaller(context);
    }

    /**
     * Body phase. Only the settings child contributes element content here, because the class and
     * id values are written as attributes instead.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.childAsBody(((JAXBObject) _Settings), "Settings");

    }

    /**
     * Attributes are written in a fixed order: class, then id, each only when it is non-null. Any
     * attributes the settings child contributes come after them.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (_ComponentClass!= null) {
            // Unqualified attribute: empty namespace URI and local name "class".
            context.startAttribute("", "class");
            try {
                // The second argument names the field for error reporting. If conversion throws,
                // the exception goes to Util.handlePrintConversionException. If that call returns,
                // endAttribute still runs, so the start and end calls stay paired.
                context.text(((String) _ComponentClass), "ComponentClass");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            // Written only after the class attribute has been closed, so the two attribute calls
            // never overlap.
            context.startAttribute("", "id");
            try {
                context.text(((String) _Id), "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // Once this element's own attributes are written, the settings child is given the chance
        // to add attributes in the same phase.
        context.childAsAttributes(((JAXBObject) _Settings), "Settings");

    }

    /**
     * URI phase. Both of this element's attributes use the empty namespace, so only the settings
     * child is asked to declare URIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        context.childAsURIs(((JAXBObject) _Settings), "Settings");

    }

    /**
     * Uses the same lazy load and the same datasourceListComponentClass cache as
     * PRIMARY_INTERFACE_CLASS.
     */
    public Class getPrimaryInterface() {
        return (com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.datasourceListComponentClass == null) ? (com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.datasourceListComponentClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponent")) : com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.datasourceListComponentClass;
    }

    /**
     * The grammar is deserialized on the first call and kept in the static schemaFragment for all
     * later calls. Each call still returns a new REDocumentDeclaration wrapped around that one
     * shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.schemaFragment == null) {
            com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.schemaFragment);
    }

    /**
     * These Class caches are filled lazily without locking. Two threads may both load on first
     * use, but Class.forName called from this class returns the same Class object each time, so
     * the cached value is the same either way.
     */
    static Class jaxbVersionClass;
    static Class datasourceListComponentClass;
    /**
     * Filled the first time an unmarshaller spawns the settings child. Every spawn site reads it
     * through the same null-check-then-load expression.
     */
    static Class dsListSettingsClass;
    /**
     * Grammar shared by all instances; it stays null until createRawValidator is first called.
     */
    private static Grammar schemaFragment;

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error, so
     * the field initializer and the inline caches can call this without a throws clause. Only the
     * message is carried over; the original exception is not attached as a cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * States: 0 expects the class attribute, 1 and 2 are inside it before and after its text, 3
     * expects id, 4 and 5 are inside id, 6 expects the settings child, and 7 means the child is
     * done. Trace: an enterElement arriving in state 0 while both attributes are pending in the
     * context eats class and moves to 3. It then eats id and moves to 6, spawns DSListSettings
     * with return state 7, and returns. The next event, seen in state 7, goes back to the parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Used by createUnmarshaller. The string argument is passed unchanged to
         * AbstractUnmarshallingEventHandlerImpl.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Lets a caller start the machine at a chosen state, for example 6 to skip attribute
         * reading. The chained constructor runs first, and then state is overwritten.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance whose fields these handlers write, not the handler
         * itself.
         */
        public Object owner() {
            return com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.this;
        }

        /**
         * Attributes are pulled from the context, not from __atts. States 0 and 3 look each one
         * up, consume it with eatAttribute, and continue into the next state within the same call.
         * Once state 6 is reached, any element starts the settings child.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        // A negative index means the attribute is absent. The class then stays
                        // unset and the loop goes on to look for id.
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        // These checks use ==, which compares references, so they match only when
                        // the caller passes the same interned String instances as the literals.
                        // Every named branch and the final fallback make the identical spawn call
                        // with return state 7, so each element seen in state 6 has the same
                        // outcome.
                        if (("stickyselection" == ___local)&&("" == ___uri)) {
                            // spawnChildFromEnterElement hands this same event to a new handler
                            // for the DSListSettings class and records 7 as the state to resume
                            // in. The object it returns becomes _Settings.
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("optional" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("idattribute" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("visible" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("enabled" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("quicksearch" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("advancedsearch" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("datasource" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("paging" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("filterlabel" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("help" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("rule" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("filterrule" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("sortable" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("sortorder" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("sortby" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("columns" == ___local)&&("" == ___uri)) {
                            _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Fallback for any other element name; it makes the same call as the named
                        // branches above.
                        _Settings = ((DSListSettings) spawnChildFromEnterElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  7 :
                        // The settings child has finished, so this element's content is complete
                        // and the event is passed back to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    default:
                        // States 1, 2, 4 and 5 lie inside an attribute, where a start tag is not
                        // expected, so the base class deals with it.
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
            }
        }

        /**
         * Stores the class text after whitespace collapsing: runs of spaces, tabs and line breaks
         * become single spaces, and leading and trailing ones are dropped, so "  a\n b " becomes
         * "a b". Conversion failures go to handleParseConversionException instead of propagating
         * from here.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _ComponentClass = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Same collapsing and error routing as eatText1, but for the id attribute; for example " x
         * y" becomes "x y".
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Id = ((String) WhiteSpaceProcessor.collapse(value));
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * An end tag that arrives before the attributes were read still consumes them first, in
         * states 0 and 3. In state 6, an element with no child content still passes through a
         * spawned DSListSettings handler, whose result is assigned to _Settings.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        _Settings = ((DSListSettings) spawnChildFromLeaveElement(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * In state 0, a "class" attribute moves to 1 to wait for its text. Any other name skips
         * class and is tried against id in state 3. If that fails too, it reaches state 6 and is
         * offered to the settings child, so unrecognized attributes go to DSListSettings.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // Skipping to 3 here means a class attribute that appears after some other
                        // attribute is never matched by this path.
                        state = 3;
                        continue;
                    case  3 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    case  6 :
                        _Settings = ((DSListSettings) spawnChildFromEnterAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }
        }

        /**
         * States 2 and 5 close the class and id attributes and advance to 3 and 6. A mismatched
         * name there, or a state not listed (such as 1 or 4), breaks out of both the switch and
         * the loop and ends up in the base class.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    case  2 :
                        if (("class" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        // This break only leaves the switch. The outer break below then leaves the
                        // loop, so execution reaches super.leaveAttribute.
                        break;
                    case  5 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        _Settings = ((DSListSettings) spawnChildFromLeaveAttribute(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, ___uri, ___local, ___qname));
                        return ;
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * States 1 and 4 take the text as the value of the open class or id attribute, then move
         * to 2 or 5 to wait for that attribute's end. State 6 treats the text as the start of
         * settings content. In states 2, 5 and any other unlisted state, the loop exits and the
         * text is dropped without error.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            // The text arrives raw from the attribute event and is collapsed
                            // inside eatText1, the same as an attribute taken from the context.
                            eatText1(value);
                            state = 2;
                            return ;
                        case  3 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                eatText2(v);
                                state = 6;
                                continue;
                            }
                            state = 6;
                            continue;
                        case  4 :
                            eatText2(value);
                            state = 5;
                            return ;
                        case  6 :
                            // The text itself becomes the first event for the new DSListSettings
                            // handler, which returns here in state 7.
                            _Settings = ((DSListSettings) spawnChildFromText(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass == null)?(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass = com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.loadClass("com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings")):com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.dsListSettingsClass), 7, value));
                            return ;
                        case  7 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // A RuntimeException from any branch is passed to handleUnexpectedTextException
                // together with the text that was being processed.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
