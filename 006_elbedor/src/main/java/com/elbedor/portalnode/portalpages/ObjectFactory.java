/*
 * Builds the JAXB binding context for the pages configuration. A static block fills two maps that
 * back one shared GrammarInfo: defaultImplementations links each content interface to the name of
 * its implementing class, and rootTagMap links the unqualified "pages-section" root element to
 * PagesSection. The constructor hands that GrammarInfo to DefaultJAXBContextImpl. Each create
 * method returns a new object of the same class the map names for its interface, so an
 * implementation change must be made in both places.
 */
package com.elbedor.portalnode.portalpages;

import com.elbedor.portalnode.portalpages.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.portalpages.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.portalpages.impl.runtime.GrammarInfoImpl;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory extends DefaultJAXBContextImpl {
    /**
     * Keys are interface classes and values are fully qualified class names as strings. HashMap
     * rounds the capacity 17 up to 32, so with load factor 0.75 the 12 entries stay under the
     * resize threshold of 24.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(17, (float) 0.75);

    /**
     * Maps a root element name to the interface that stands for it; the static block adds one
     * entry.
     */
    private static java.util.HashMap rootTagMap = new java.util.HashMap();

    /**
     * Shared by every ObjectFactory instance. It is declared after both maps because static
     * initializers run in source order, so the maps exist, still empty, when GrammarInfoImpl is
     * built with them and are filled afterwards in the static block.
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations,
            ObjectFactory.class);

    public static final java.lang.Class version = (com.elbedor.portalnode.portalpages.impl.JAXBVersion.class);
    static {
        // fill defaultImplementation map
        defaultImplementations
                .put(com.elbedor.portalnode.portalpages.JAXBportletsType.class,
                        "com.elbedor.portalnode.portalpages.impl.JAXBportletsTypeImpl");
        defaultImplementations
                .put(com.elbedor.portalnode.portalpages.JAXBpositionsType.class,
                        "com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl");
        // PagesSection is the only interface here that extends javax.xml.bind.Element, and it is
        // also the type of the root tag.
        defaultImplementations
                .put(com.elbedor.portalnode.portalpages.PagesSection.class, "com.elbedor.portalnode.portalpages.impl.PagesSectionImpl");
        // Several interfaces map to classes in this package, such as PortalPages, instead of the
        // impl package; the create methods below return those same classes.
        defaultImplementations
                .put(com.elbedor.portalnode.portalpages.JAXBpagesType.class, "com.elbedor.portalnode.portalpages.PortalPages");
        defaultImplementations
                .put(com.elbedor.portalnode.portalpages.JAXBparameterType.class,
                        "com.elbedor.portalnode.portalpages.impl.JAXBparameterTypeImpl");
        defaultImplementations
                .put(com.elbedor.portalnode.portalpages.JAXBpropertiesType.class,
                        "com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl");
        defaultImplementations
                .put(com.elbedor.portalnode.portalpages.JAXBpageType.class, "com.elbedor.portalnode.portalpages.PortalPage");
        defaultImplementations
                .put(com.elbedor.portalnode.portalpages.JAXBportletType.class,
                        "com.elbedor.portalnode.portalpages.PortletInPosition");
        defaultImplementations
                .put(com.elbedor.portalnode.portalpages.JAXBpagesSectionType.class,
                        "com.elbedor.portalnode.portalpages.PortalPagesConfiguration");
        defaultImplementations
                .put(com.elbedor.portalnode.portalpages.JAXBpropertyType.class,
                        "com.elbedor.portalnode.portalpages.impl.JAXBpropertyTypeImpl");
        defaultImplementations
                .put(com.elbedor.portalnode.portalpages.JAXBpositionType.class,
                        "com.elbedor.portalnode.portalpages.PortletPosition");
        defaultImplementations
                .put(com.elbedor.portalnode.portalpages.JAXBparametersType.class,
                        "com.elbedor.portalnode.portalpages.impl.JAXBparametersTypeImpl");

        // fill rootTagMap table
        rootTagMap.put(new javax.xml.namespace.QName("", "pages-section"), com.elbedor.portalnode.portalpages.PagesSection.class);
    }

    /**
     * Every instance is built on the same static grammarInfo, so all share the two maps.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * This override and the two property overrides only delegate to DefaultJAXBContextImpl.
     */
    @Override
    public java.lang.Object newInstance(java.lang.Class javaContentInterface) throws JAXBException {
        return super.newInstance(javaContentInterface);
    }

    @Override
    public java.lang.Object getProperty(java.lang.String name) throws PropertyException {
        return super.getProperty(name);
    }

    @Override
    public void setProperty(java.lang.String name, java.lang.Object value) throws PropertyException {
        super.setProperty(name, value);
    }

    /**
     * Each create method builds its object directly with new and does not go through newInstance
     * or the defaultImplementations map.
     */
    public JAXBportletsType createJAXBportletsType() throws JAXBException {
        return new com.elbedor.portalnode.portalpages.impl.JAXBportletsTypeImpl();
    }

    public JAXBpositionsType createJAXBpositionsType() throws JAXBException {
        return new com.elbedor.portalnode.portalpages.impl.JAXBpositionsTypeImpl();
    }

    /**
     * Returns the object for the root element that rootTagMap registers under "pages-section".
     */
    public PagesSection createPagesSection() throws JAXBException {
        return new com.elbedor.portalnode.portalpages.impl.PagesSectionImpl();
    }

    /**
     * Returns PortalPages, a class outside the impl package, matching its map entry.
     */
    public JAXBpagesType createJAXBpagesType() throws JAXBException {
        return new com.elbedor.portalnode.portalpages.PortalPages();
    }

    public JAXBparameterType createJAXBparameterType() throws JAXBException {
        return new com.elbedor.portalnode.portalpages.impl.JAXBparameterTypeImpl();
    }

    public JAXBpropertiesType createJAXBpropertiesType() throws JAXBException {
        return new com.elbedor.portalnode.portalpages.impl.JAXBpropertiesTypeImpl();
    }

    public JAXBpageType createJAXBpageType() throws JAXBException {
        return new com.elbedor.portalnode.portalpages.PortalPage();
    }

    public JAXBportletType createJAXBportletType() throws JAXBException {
        return new com.elbedor.portalnode.portalpages.PortletInPosition();
    }

    /**
     * Returns PortalPagesConfiguration, while PagesSection itself is built as PagesSectionImpl.
     */
    public JAXBpagesSectionType createJAXBpagesSectionType() throws JAXBException {
        return new com.elbedor.portalnode.portalpages.PortalPagesConfiguration();
    }

    public JAXBpropertyType createJAXBpropertyType() throws JAXBException {
        return new com.elbedor.portalnode.portalpages.impl.JAXBpropertyTypeImpl();
    }

    public JAXBpositionType createJAXBpositionType() throws JAXBException {
        return new com.elbedor.portalnode.portalpages.PortletPosition();
    }

    public JAXBparametersType createJAXBparametersType() throws JAXBException {
        return new com.elbedor.portalnode.portalpages.impl.JAXBparametersTypeImpl();
    }

}
