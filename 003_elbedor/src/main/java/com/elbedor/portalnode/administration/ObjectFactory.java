/*
 * Builds the registry that ties each interface of the administration-section schema to its
 * implementation, and serves as the JAXB context and object factory for it. During class
 * initialisation, each interface Class is loaded by name once and cached in a static field. Each
 * is then mapped to the name of its implementation class, and the single root tag is mapped to
 * AdministrationSection. The maps and this class go into the shared grammarInfo, which every
 * factory passes to its superclass. The create methods build implementations directly, while the
 * other methods delegate to the superclass.
 */
package com.elbedor.portalnode.administration;

/**
 * JAXB operations factory.
 *
 */
public class ObjectFactory extends com.elbedor.portalnode.administration.impl.runtime.DefaultJAXBContextImpl
{

 /**
  * Maps each interface Class to its implementation class name as a String; capacity 16 at load
  * factor 0.75 gives a resize threshold of 12, above the five entries put below.
  */
 private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, 0.75F);
 /**
  * Maps each accepted root element name to its interface; only one entry is put,
  * administration-section with no namespace.
  */
 private static java.util.HashMap rootTagMap = new java.util.HashMap();

 /**
  * Each static Class field starts null and is set the first time its check-and-load expression
  * runs, so later uses reuse it without calling loadClass again.
  */
 static java.lang.Class objectFactoryClass;

 static java.lang.Class jaxbVersionClass;

 static java.lang.Class parameterTypeClass;

 static java.lang.Class administrationSectionClass;

 static java.lang.Class jaxbAdminSectionTypeClass;

 static java.lang.Class parametersTypeClass;

 static java.lang.Class deployerTypeClass;

 /**
  * Static initialisers run in textual order, so this runs before the static block below puts any
  * entries into the two maps it receives.
  */
 public final static com.elbedor.portalnode.administration.impl.runtime.GrammarInfo grammarInfo = new com.elbedor.portalnode.administration.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, objectFactoryClass == null ? (objectFactoryClass = loadClass("com.elbedor.portalnode.administration.ObjectFactory")):objectFactoryClass);

 public final static java.lang.Class version = (jaxbVersionClass == null ? (jaxbVersionClass = loadClass("com.elbedor.portalnode.administration.impl.JAXBVersion")):jaxbVersionClass);

 static {
  // Interfaces are loaded by binary name with '$' for nested types, while the stored
  // implementation names use '.' for nesting.
  defaultImplementations.put(parameterTypeClass == null ? (parameterTypeClass = loadClass("com.elbedor.portalnode.administration.JAXBadminSectionType$DeployerType$ParametersType$ParameterType")):parameterTypeClass, "com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.ParameterTypeImpl");
  defaultImplementations.put(administrationSectionClass == null ? (administrationSectionClass = loadClass("com.elbedor.portalnode.administration.AdministrationSection")):administrationSectionClass, "com.elbedor.portalnode.administration.impl.AdministrationSectionImpl");
  defaultImplementations.put(jaxbAdminSectionTypeClass == null ? (jaxbAdminSectionTypeClass = loadClass("com.elbedor.portalnode.administration.JAXBadminSectionType")):jaxbAdminSectionTypeClass, "com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl");
  defaultImplementations.put(parametersTypeClass == null ? (parametersTypeClass = loadClass("com.elbedor.portalnode.administration.JAXBadminSectionType$DeployerType$ParametersType")):parametersTypeClass, "com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl");
  defaultImplementations.put(deployerTypeClass == null ? (deployerTypeClass = loadClass("com.elbedor.portalnode.administration.JAXBadminSectionType$DeployerType")):deployerTypeClass, "com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl");
  // administrationSectionClass was loaded in the entry four lines up, so the cached value is used
  // here; the empty first QName argument means no namespace.
  rootTagMap.put(new javax.xml.namespace.QName("", "administration-section"), administrationSectionClass == null ? (administrationSectionClass = loadClass("com.elbedor.portalnode.administration.AdministrationSection")):administrationSectionClass);
 }

 /**
 * JAXB operations factory. Instantiate new JAXB object instances,
 * as well as operations on objects.
 *
 */
 public ObjectFactory() {
  // Every instance passes the one static grammarInfo, so all factories share the same grammar
  // description.
  super(grammarInfo);
 }

 public java.lang.Object newInstance( final java.lang.Class javaContentInterface )
    throws javax.xml.bind.JAXBException {
     return super.newInstance(javaContentInterface);
 }

 public java.lang.Object getProperty( java.lang.String name )
        throws javax.xml.bind.PropertyException {
     return super.getProperty(name);
 }

 public void setProperty( java.lang.String name, java.lang.Object value )
        throws javax.xml.bind.PropertyException {
     super.setProperty(name, value);
 }

 /**
  * Each create method builds its implementation with new rather than through
  * defaultImplementations, and these bodies never throw the declared JAXBException.
  */
 public com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType.ParameterType createJAXBadminSectionTypeDeployerTypeParametersTypeParameterType()
       throws javax.xml.bind.JAXBException {

    return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl.ParameterTypeImpl();
 }

 public com.elbedor.portalnode.administration.AdministrationSection createAdministrationSection()
       throws javax.xml.bind.JAXBException {

    return new com.elbedor.portalnode.administration.impl.AdministrationSectionImpl();
 }

 public com.elbedor.portalnode.administration.JAXBadminSectionType createJAXBadminSectionType()
       throws javax.xml.bind.JAXBException {

    return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl();
 }

 public com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType.ParametersType createJAXBadminSectionTypeDeployerTypeParametersType()
       throws javax.xml.bind.JAXBException {

    return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl.ParametersTypeImpl();
 }

 public com.elbedor.portalnode.administration.JAXBadminSectionType.DeployerType createJAXBadminSectionTypeDeployerType()
       throws javax.xml.bind.JAXBException {

    return new com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl.DeployerTypeImpl();
 }

 /**
  * Wraps the checked ClassNotFoundException in NoClassDefFoundError, keeping its message, because
  * the static initialisers that call this cannot throw checked exceptions.
  */
 static java.lang.Class loadClass(java.lang.String className) {
  try {
   return java.lang.Class.forName(className);
  } catch (ClassNotFoundException e) {
   throw new NoClassDefFoundError(e.getMessage());
  }

 }

}
