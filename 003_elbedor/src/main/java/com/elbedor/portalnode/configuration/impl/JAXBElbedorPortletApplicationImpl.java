/*
 * Holds a portlet application's configuration as two ordered lists, portlet entries and plugin
 * entries, and converts it to and from XML in the application namespace. The list accessors create
 * each backing list only when it is first needed, so a null list and an empty one look the same to
 * callers. Serialization writes every portlet element before every plugin element. The nested
 * Unmarshaller is a state machine that accepts the same order, hands each portlet or plugin
 * element to a spawned child handler and appends the resulting object to the enclosing instance's
 * list. Class objects for the interface and the child implementations are resolved by name on
 * first use and cached in static fields shared by all instances.
 */
package com.elbedor.portalnode.configuration.impl;

import com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication;
import com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Implements the runtime contracts the binding layer calls on one object: creating an
 * unmarshalling handler, serializing in three passes, reporting its primary interface and building
 * a raw validator.
 */
public class JAXBElbedorPortletApplicationImpl implements JAXBElbedorPortletApplication, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Backing list for portlet entries. It stays null until _getPortlet creates it, and every
     * reader treats null as zero entries.
     */
    protected ListImpl _Portlet;
    /**
     * Backing list for plugin entries, with the same null-means-empty rule as _Portlet.
     */
    protected ListImpl _Plugin;
    /**
     * Runs during static initialization, when jaxbVersionClass still holds its default null
     * because its declaration further down has no initializer, so the assignment made here
     * survives. If the named class cannot be loaded, classForName's NoClassDefFoundError
     * propagates and initialization of this class fails.
     */
    public static final Class version = (com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.jaxbVersionClass == null) ? (com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.jaxbVersionClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBVersion")) : com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.jaxbVersionClass;

    /**
     * Resolves the primary interface on first call and caches it in the shared
     * portletApplicationClass field, so it returns the same Class object as getPrimaryInterface.
     */
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ((portletApplicationClass == null)?(portletApplicationClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication")):portletApplicationClass);
    }

    /**
     * Creates the portlet list on the first call and returns that same instance afterwards.
     * setPortlet(array) and the unmarshaller add through here, so their additions always find a
     * list.
     */
    protected ListImpl _getPortlet() {
        if (_Portlet == null) {
            _Portlet = new ListImpl(new ArrayList());
        }
        return _Portlet;
    }

    /**
     * Returns a fresh array and never null: it is zero-length when no list exists, and otherwise
     * toArray fills an array sized to the list, so three portlets give a length-3 array. Writing
     * into the returned array does not change the list.
     */
    public com.elbedor.portalnode.configuration.JAXBElbedorPortlet[] getPortlet() {
        if (_Portlet == null) {
            return new com.elbedor.portalnode.configuration.JAXBElbedorPortlet[ 0 ] ;
        }
        com.elbedor.portalnode.configuration.JAXBElbedorPortlet[] tmpToArrayObj = new com.elbedor.portalnode.configuration.JAXBElbedorPortlet[_Portlet.size()];
        return ((com.elbedor.portalnode.configuration.JAXBElbedorPortlet[]) _Portlet.toArray(tmpToArrayObj));
    }

    /**
     * Throws IndexOutOfBoundsException when no list exists, which matches what an empty list does
     * for any index. Otherwise the list performs the range check.
     */
    public com.elbedor.portalnode.configuration.JAXBElbedorPortlet getPortlet(int idx) {
        if (_Portlet == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((com.elbedor.portalnode.configuration.JAXBElbedorPortlet) _Portlet.get(idx));
    }

    /**
     * Counts entries without creating the list, so calling it leaves a null _Portlet null.
     */
    public int getPortletLength() {
        if (_Portlet == null) {
            return  0 ;
        }
        return _Portlet.size();
    }

    /**
     * Replaces the whole content: the list is created if needed, cleared, and then filled in array
     * order. A null array throws NullPointerException after the clear, so the old entries are
     * already gone by then.
     */
    public void setPortlet(com.elbedor.portalnode.configuration.JAXBElbedorPortlet[] values) {
        _getPortlet().clear();
        int len = values.length;
        for (int i = 0 ; (i<len) ; i++) {
            // _Portlet is non-null here because _getPortlet ran before the loop.
            _Portlet.add(values[i]);
        }
    }

    /**
     * Replaces one existing entry in place and returns the entry that was stored at idx before.
     */
    public com.elbedor.portalnode.configuration.JAXBElbedorPortlet setPortlet(int idx, com.elbedor.portalnode.configuration.JAXBElbedorPortlet value) {
        return ((com.elbedor.portalnode.configuration.JAXBElbedorPortlet) _Portlet.set(idx, value));
    }

    /**
     * Answers from the list's modified flag rather than from its size, so being set and being
     * non-empty are separate questions. A list that was never created counts as unset.
     */
    public boolean isSetPortlet() {
        return ((_Portlet == null)?false:_Portlet.isModified());
    }

    /**
     * Empties the list and then resets its modified flag, which leaves isSetPortlet false. The
     * list object is kept, so later additions reuse it. When no list exists, nothing happens.
     */
    public void unsetPortlet() {
        if (_Portlet != null) {
            _Portlet.clear();
            _Portlet.setModified(false);
        }
    }

    /**
     * Same lazy creation as _getPortlet, for the plugin list.
     */
    protected ListImpl _getPlugin() {
        if (_Plugin == null) {
            _Plugin = new ListImpl(new ArrayList());
        }
        return _Plugin;
    }

    /**
     * Mirrors getPortlet for plugins: the result is never null and is zero-length when no list
     * exists.
     */
    public com.elbedor.portalnode.configuration.JAXBElbedorPlugin[] getPlugin() {
        if (_Plugin == null) {
            return new com.elbedor.portalnode.configuration.JAXBElbedorPlugin[ 0 ] ;
        }
        com.elbedor.portalnode.configuration.JAXBElbedorPlugin[] tmpToArrayObj = new com.elbedor.portalnode.configuration.JAXBElbedorPlugin[_Plugin.size()];
        return ((com.elbedor.portalnode.configuration.JAXBElbedorPlugin[]) _Plugin.toArray(tmpToArrayObj));
    }

    /**
     * Throws when no list exists, just as an empty list would; otherwise the list checks the
     * index.
     */
    public com.elbedor.portalnode.configuration.JAXBElbedorPlugin getPlugin(int idx) {
        if (_Plugin == null) {
            throw new IndexOutOfBoundsException();
        }
        return ((com.elbedor.portalnode.configuration.JAXBElbedorPlugin) _Plugin.get(idx));
    }

    public int getPluginLength() {
        if (_Plugin == null) {
            return  0 ;
        }
        return _Plugin.size();
    }

    /**
     * Mirrors setPortlet: the list is cleared first, so a null array leaves the plugin list empty
     * before the NullPointerException.
     */
    public void setPlugin(com.elbedor.portalnode.configuration.JAXBElbedorPlugin[] values) {
        _getPlugin().clear();
        int len = values.length;
        for (int i = 0 ; (i<len) ; i++) {
            _Plugin.add(values[i]);
        }
    }

    public com.elbedor.portalnode.configuration.JAXBElbedorPlugin setPlugin(int idx, com.elbedor.portalnode.configuration.JAXBElbedorPlugin value) {
        return ((com.elbedor.portalnode.configuration.JAXBElbedorPlugin) _Plugin.set(idx, value));
    }

    /**
     * Reads the modified flag, as isSetPortlet does, not the number of entries.
     */
    public boolean isSetPlugin() {
        return ((_Plugin == null)?false:_Plugin.isModified());
    }

    /**
     * Mirrors unsetPortlet: it clears the entries and then resets the flag so the list reads as
     * unset.
     */
    public void unsetPlugin() {
        if (_Plugin!= null) {
            _Plugin.clear();
            _Plugin.setModified(false);
        }
    }

    /**
     * Each call returns a new handler bound to this instance, so unmarshalled portlets and plugins
     * are appended to this object's existing lists rather than replacing them.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.Unmarshaller(context);
    }

    /**
     * Writes every portlet element and then every plugin element, each in list order; for example,
     * two portlets and one plugin produce portlet, portlet, plugin. Each entry is visited three
     * times, in the order the serializer needs: namespace URIs closed by endNamespaceDecls, then
     * attributes closed by endAttributes, then body content before endElement.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        int idx_1 = 0;
        // Lengths are read once, before the loops start. A null list counts as zero and is not
        // created here.
        int len_0 = ((_Portlet == null)? 0 :_Portlet.size());
        int len_1 = ((_Plugin == null)? 0 :_Plugin.size());
        while (idx_0 != len_0) {
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "portlet");
            // A copy of the index is used for the URI and attribute passes, so idx_0 still points
            // at the same child during the body pass.
            int ____jaxb_ai = idx_0;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Portlet.get(____jaxb_ai++)), "Portlet");
            context.endNamespaceDecls();
            ____jaxb_ai = idx_0;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Portlet.get(____jaxb_ai++)), "Portlet");
            context.endAttributes();
            // Only the body pass advances idx_0, and that is what ends the loop. Because the test
            // is != against a length read beforehand, the list must keep its size while it is
            // being written.
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Portlet.get(idx_0++)), "Portlet");
            context.endElement();
        }
        // Plugins start only after every portlet has been written, which matches the order the
        // Unmarshaller accepts.
        while (idx_1 != len_1) {
            context.startElement("http://www.elbedor.com/elbedor-portlet-app", "plugin");
            int ____jaxb_ai = idx_1;
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Plugin.get(____jaxb_ai++)), "Plugin");
            context.endNamespaceDecls();
            ____jaxb_ai = idx_1;
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Plugin.get(____jaxb_ai++)), "Plugin");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Plugin.get(idx_1++)), "Plugin");
            context.endElement();
        }
    }

    /**
     * Writes nothing on the application element itself; portlet and plugin entries appear only as
     * child elements written by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        int idx_1 = 0;
        int len_0 = ((_Portlet == null)? 0 :_Portlet.size());
        int len_1 = ((_Plugin == null)? 0 :_Plugin.size());
        while (idx_0 != len_0) {
            idx_0 += 1;
        }
        while (idx_1 != len_1) {
            idx_1 += 1;
        }
    }

    /**
     * Declares no namespaces at this level either; each child's URIs are written inside its own
     * element by serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        int idx_1 = 0;
        int len_0 = ((_Portlet == null)? 0 :_Portlet.size());
        int len_1 = ((_Plugin == null)? 0 :_Plugin.size());
        while (idx_0 != len_0) {
            idx_0 += 1;
        }
        while (idx_1 != len_1) {
            idx_1 += 1;
        }
    }

    /**
     * Shares the cache with PRIMARY_INTERFACE_CLASS, so both return the one Class object that was
     * resolved first.
     */
    public Class getPrimaryInterface() {
        return ((portletApplicationClass == null)?(portletApplicationClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication")):portletApplicationClass);
    }

    /**
     * Shared by all instances and filled by the first createRawValidator call; later calls reuse
     * it.
     */
    private static Grammar schemaFragment;

    /**
     * Deserializes the grammar only while the static cache is null. Each call then wraps the
     * shared grammar in a new REDocumentDeclaration, so every caller gets its own declaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // Resolves a class by name; a missing class is reported as NoClassDefFoundError
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turning the checked exception into an Error lets static initializers and the lazy
            // caches call this without declaring it, and the original message is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Cache for the version class, assigned only by the initializer of version.
     */
    static Class jaxbVersionClass;

    /**
     * Cache for the primary interface, filled by whichever of PRIMARY_INTERFACE_CLASS or
     * getPrimaryInterface runs first.
     */
    static Class portletApplicationClass;

    /**
     * Cache for the plugin implementation class, filled by the first plugin spawn in the
     * Unmarshaller.
     */
    static Class pluginImplClass;

    /**
     * Cache for the portlet implementation class, filled by the first portlet spawn in the
     * Unmarshaller.
     */
    static Class portletImplClass;

    /**
     * Non-static, so each handler reaches its enclosing instance: owner returns it, and spawned
     * children are added to its lists. The inherited state field drives the machine: 0 start, 1
     * inside a portlet, 2 waiting for the portlet's closing tag, 3 after a portlet, 4 inside a
     * plugin, 5 waiting for the plugin's closing tag, 6 after the plugins.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Starts the machine at a given state instead of 0. The state is assigned after the public
         * constructor has run, so construction cannot overwrite it.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.this;
        }

        /**
         * Accepts zero or more portlet elements followed by zero or more plugin elements. For
         * example, portlet, portlet, plugin runs 0 to 1, closes to 3, runs 3 to 1 again, closes to
         * 3, then goes 3 to 4 and closes to 6. An unrelated element arriving in state 6 is handed
         * back to the parent handler.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        {
                            // == compares references, so the local name and URI must arrive as
                            // interned strings equal to these literals. Attributes pushed here are
                            // popped by the portlet's closing tag in state 2, which keeps pushes
                            // and pops paired.
                            if (("portlet" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                        }
                        // No portlet element here, so the machine moves to state 3 and retests the
                        // same event; this lets the content start directly with a plugin.
                        state = 3;
                        continue;
                    case  3 :
                        {
                            if (("portlet" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            if (("plugin" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 4;
                                return ;
                            }
                        }
                        // The element is neither a portlet nor a plugin, so the machine moves past
                        // both lists and state 6 decides, which hands the event to the parent.
                        state = 6;
                        continue;
                    case  4 :
                        {
                            // Every branch in this state, including the final unconditional one,
                            // does the same thing. It creates a plugin child from this element
                            // with return state 5 and appends the result to the plugin list,
                            // whichever element opens the plugin's content.
                            if (("templates" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass) , 5, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("start-parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass) , 5, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("parameter-description" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass) , 5, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("plugin-class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass) , 5, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("plugin-name" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass) , 5, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            // Any other element inside a plugin is likewise handed to a new plugin
                            // child.
                            _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass) , 5, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                    case  6 :
                        {
                            // Another plugin element loops back to state 4, so plugins may repeat;
                            // anything else ends this handler's content.
                            if (("plugin" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                context.pushAttributes(__atts, false);
                                state = 4;
                                return ;
                            }
                        }
                        // Returns control, together with the current element event, to the parent
                        // handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  1 :
                        {
                            // As in state 4, every branch spawns a portlet child with return state
                            // 2 and appends it to the portlet list, whichever child element opens
                            // the portlet.
                            if (("portlet-preferences" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass) , 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("templates" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass) , 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("start-parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass) , 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("parameter-description" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass) , 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            if (("portlet-name" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                                _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass) , 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass) , 2, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                    // States 2 and 5 expect only closing tags, so an element start there goes to
                    // the superclass's enterElement.
                    default:
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * States 0 and 3 cascade to 6, so a closing tag that arrives before any plugin reverts to
         * the parent. For example, an application with no entries goes 0 to 3 to 6 on the parent's
         * closing tag and hands it back.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    // A plugin that closes straight after its open tag still spawns a child, so an
                    // empty plugin element still yields an entry. The child is created with return
                    // state 5, where the plugin closing tag pops the attributes.
                    case  4 :
                        _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromLeaveElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass) , 5, ___uri, ___local, ___qname)));
                        return ;
                    case  5 :
                        // Pops the attributes pushed when the plugin opened, then waits in state 6
                        // for another plugin or the end.
                        if (("plugin" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        // An empty portlet element likewise yields a portlet entry, created with
                        // return state 2.
                        _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromLeaveElement(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass) , 2, ___uri, ___local, ___qname)));
                        return ;
                    case  2 :
                        // Pops the attributes pushed when the portlet opened. State 3 then allows
                        // another portlet or the first plugin.
                        if (("portlet" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    default:
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Attribute events are routed the same way as closing tags: states 0 and 3 cascade to 6
         * and revert to the parent, while states 1 and 4 spawn a portlet or plugin child with
         * return state 2 or 5.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  4 :
                        _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterAttribute(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass) , 5, ___uri, ___local, ___qname)));
                        return ;
                    case  1 :
                        _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterAttribute(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass) , 2, ___uri, ___local, ___qname)));
                        return ;
                    default:
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Mirrors enterAttribute for the end of an attribute, with the same routing per state.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromLeaveAttribute(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass) , 5, ___uri, ___local, ___qname)));
                        return ;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  1 :
                        _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromLeaveAttribute(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass) , 2, ___uri, ___local, ___qname)));
                        return ;
                    default:
                        break;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text in states 1 and 4 starts a child entry just as an element would, and states 0 and 3
         * cascade to 6 and revert. In states 2 and 5 the switch breaks out of the loop without
         * calling the superclass, so text there is dropped.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            state = 3;
                            continue;
                        case  3 :
                            state = 6;
                            continue;
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  4 :
                            _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromText(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.pluginImplClass) , 5, value)));
                            return ;
                        case  1 :
                            _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromText(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass == null)?(com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass = com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.classForName("com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl")):com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.portletImplClass) , 2, value)));
                            return ;
                        default:
                            break;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
