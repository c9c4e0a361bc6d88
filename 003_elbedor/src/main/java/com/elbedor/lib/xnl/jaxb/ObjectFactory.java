/*
 * Acts as the JAXB context and factory for the XNL configuration binding. It hands a
 * GrammarInfoImpl, built from two static maps, to DefaultJAXBContextImpl, and offers one create
 * method per content interface that constructs the object directly. Static initialization runs in
 * source order: the maps are created, grammarInfo and version are built, and only then does the
 * static block fill the maps with interface-to-implementation-name entries and the single root
 * element mapping. Class objects are loaded through classForName and cached in package-private
 * static fields, so each name is looked up once.
 */
package com.elbedor.lib.xnl.jaxb;

import com.elbedor.lib.xnl.jaxb.impl.ConfigurationImpl;
import com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl;
import com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl;
import com.elbedor.lib.xnl.jaxb.impl.JAXBfunctionsTypeImpl;
import com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl;
import com.elbedor.lib.xnl.jaxb.impl.JAXBparamTypeImpl;
import com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl;
import com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl;
import com.elbedor.lib.xnl.jaxb.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.lib.xnl.jaxb.impl.runtime.GrammarInfo;
import com.elbedor.lib.xnl.jaxb.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl {
    /**
     * Keyed by content interface Class, valued by the implementation class name as a String; the
     * map is a raw type, so nothing checks entry types at compile time.
     */
    private static HashMap defaultImplementations = new HashMap<>(16, 0.75f);
    /**
     * Maps an element QName to the interface bound to it; the static block adds exactly one entry,
     * for the configuration element.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * The qualified forward reference to objectFactoryClass is legal and still reads null here,
     * because the Class fields declared below have no initializer, so this always calls
     * classForName. Both maps are passed in before the static block has put any entry into them.
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.objectFactoryClass == null ? (ObjectFactory.objectFactoryClass = classForName("com.elbedor.lib.xnl.jaxb.ObjectFactory")) : ObjectFactory.objectFactoryClass);
    public static final Class version = ObjectFactory.jaxbVersionClass == null ? (ObjectFactory.jaxbVersionClass = classForName("com.elbedor.lib.xnl.jaxb.impl.JAXBVersion")) : ObjectFactory.jaxbVersionClass;
    /**
     * Lazily filled caches for Class objects: each is assigned on first use by the
     * null-check-and-assign pattern and reused afterwards, as configurationClass is when the root
     * tag is registered.
     */
    static Class objectFactoryClass;
    static Class jaxbVersionClass;
    static Class jaxbPackagesTypeClass;
    static Class jaxbConfigurationTypeClass;
    static Class jaxbParametersTypeClass;
    static Class configurationClass;
    static Class jaxbFileTypeClass;
    static Class jaxbReplaceTypeClass;
    static Class jaxbFunctionTypeClass;
    static Class jaxbCacheTypeClass;
    static Class jaxbFunctionsTypeClass;
    static Class jaxbParamTypeClass;
    static Class jaxbPackageTypeClass;

    public ObjectFactory() {
        // Every instance is built on the one static grammarInfo, so all contexts created here
        // share the same root and implementation maps.
        super(grammarInfo);
    }

    /**
     * Overridden only to delegate; newInstance, getProperty and setProperty behave exactly as in
     * DefaultJAXBContextImpl.
     */
    public Object newInstance(Class javaContentInterface) throws JAXBException {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name) throws PropertyException {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value) throws PropertyException {
        super.setProperty(name, value);
    }

    /**
     * Each create method builds its object with new rather than by looking up
     * defaultImplementations, so changing an implementation class means changing both the method
     * and the static block.
     */
    public JAXBpackagesType createJAXBpackagesType() throws JAXBException {
        return new JAXBpackagesTypeImpl();
    }

    /**
     * Returns XNLConfiguration itself, the class ConfigurationImpl extends, instead of a class
     * from the impl package; createJAXBfunctionType and createJAXBpackageType do the same with
     * XNLFunction and XNLPackage.
     */
    public JAXBconfigurationType createJAXBconfigurationType() throws JAXBException {
        return new XNLConfiguration();
    }

    public JAXBparametersType createJAXBparametersType() throws JAXBException {
        return new JAXBparametersTypeImpl();
    }

    public Configuration createConfiguration() throws JAXBException {
        return new ConfigurationImpl();
    }

    public JAXBfileType createJAXBfileType() throws JAXBException {
        return new JAXBfileTypeImpl();
    }

    public JAXBreplaceType createJAXBreplaceType() throws JAXBException {
        return new JAXBreplaceTypeImpl();
    }

    public JAXBfunctionType createJAXBfunctionType() throws JAXBException {
        return new XNLFunction();
    }

    public JAXBcacheType createJAXBcacheType() throws JAXBException {
        return new JAXBcacheTypeImpl();
    }

    public JAXBfunctionsType createJAXBfunctionsType() throws JAXBException {
        return new JAXBfunctionsTypeImpl();
    }

    public JAXBparamType createJAXBparamType() throws JAXBException {
        return new JAXBparamTypeImpl();
    }

    public JAXBpackageType createJAXBpackageType() throws JAXBException {
        return new XNLPackage();
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lookup
     * can run in field initializers and the static block, which cannot throw checked exceptions; a
     * missing class makes initialization of ObjectFactory fail.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    // maps each content interface to the name of its implementation class
    static {
        defaultImplementations.put(jaxbPackagesTypeClass == null ? (jaxbPackagesTypeClass = classForName("com.elbedor.lib.xnl.jaxb.JAXBpackagesType")) : jaxbPackagesTypeClass, "com.elbedor.lib.xnl.jaxb.impl.JAXBpackagesTypeImpl");
        defaultImplementations.put(jaxbConfigurationTypeClass == null ? (jaxbConfigurationTypeClass = classForName("com.elbedor.lib.xnl.jaxb.JAXBconfigurationType")) : jaxbConfigurationTypeClass, "com.elbedor.lib.xnl.jaxb.XNLConfiguration");
        defaultImplementations.put(jaxbParametersTypeClass == null ? (jaxbParametersTypeClass = classForName("com.elbedor.lib.xnl.jaxb.JAXBparametersType")) : jaxbParametersTypeClass, "com.elbedor.lib.xnl.jaxb.impl.JAXBparametersTypeImpl");
        defaultImplementations.put(configurationClass == null ? (configurationClass = classForName("com.elbedor.lib.xnl.jaxb.Configuration")) : configurationClass, "com.elbedor.lib.xnl.jaxb.impl.ConfigurationImpl");
        defaultImplementations.put(jaxbFileTypeClass == null ? (jaxbFileTypeClass = classForName("")) : jaxbFileTypeClass, "com.elbedor.lib.xnl.jaxb.impl.JAXBfileTypeImpl");
        defaultImplementations.put(jaxbReplaceTypeClass == null ? (jaxbReplaceTypeClass = classForName("com.elbedor.lib.xnl.jaxb.JAXBreplaceType")) : jaxbReplaceTypeClass, "com.elbedor.lib.xnl.jaxb.impl.JAXBreplaceTypeImpl");
        defaultImplementations.put(jaxbFunctionTypeClass == null ? (jaxbFunctionTypeClass = classForName("com.elbedor.lib.xnl.jaxb.JAXBfunctionType")) : jaxbFunctionTypeClass, "");
        defaultImplementations.put(jaxbCacheTypeClass == null ? (jaxbCacheTypeClass = classForName("com.elbedor.lib.xnl.jaxb.JAXBcacheType")) : jaxbCacheTypeClass, "com.elbedor.lib.xnl.jaxb.impl.JAXBcacheTypeImpl");
        defaultImplementations.put(jaxbFunctionsTypeClass == null ? (jaxbFunctionsTypeClass = classForName("com.elbedor.lib.xnl.jaxb.JAXBfunctionsType")) : jaxbFunctionsTypeClass, "com.elbedor.lib.xnl.jaxb.impl.JAXBfunctionsTypeImpl");
        defaultImplementations.put(jaxbParamTypeClass == null ? (jaxbParamTypeClass = classForName("com.elbedor.lib.xnl.jaxb.JAXBparamType")) : jaxbParamTypeClass, "com.elbedor.lib.xnl.jaxb.impl.JAXBparamTypeImpl");
        defaultImplementations.put(jaxbPackageTypeClass == null ? (jaxbPackageTypeClass = classForName("com.elbedor.lib.xnl.jaxb.JAXBpackageType")) : jaxbPackageTypeClass, "");
        // Registers the configuration element as the only root tag, with the same namespace URI
        // and local name that ConfigurationImpl reports; configurationClass is already cached by
        // the Configuration entry above, so no second lookup happens.
        rootTagMap.put(new QName("", "configuration"), configurationClass == null ? (configurationClass = classForName("com.elbedor.lib.xnl.jaxb.Configuration")) : configurationClass);
    }
}
