/*
 * Registers, for a set of XML-bound content interfaces, which implementation class backs each
 * interface and which root elements map to which interface. It hands that registry to the
 * DefaultJAXBContextImpl superclass and offers one factory method per interface. Class
 * initialization runs in textual order: the two HashMaps are created empty, then grammarInfo and
 * version are built, and only then does the static block fill the maps, so grammarInfo receives
 * the map objects before they hold any entries. Every Class object is found by name through
 * classForName and cached in a package-private static field, so a type named in both maps is
 * loaded once. All instances share the single static grammarInfo, while the create methods build
 * implementation objects with new directly rather than through the maps.
 */
package com.elbedor.portalnode.portalpages.entities;

import com.elbedor.portalnode.portalpages.entities.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.portalpages.entities.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * JAXB RI ObjectFactory implementation.
 * 
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

	/** Map of default runtime implementations */
	private static HashMap defaultImplementations = new HashMap(36,0.75f);
	
	/** Map of Element name -> Content interface */
	private static HashMap rootTagMap = new HashMap();
	
	/** XML grammar information */
	public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, (ObjectFactory.objectFactoryClass == null)?(ObjectFactory.objectFactoryClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.ObjectFactory")):ObjectFactory.objectFactoryClass);
	
	/** Value of the used JAXB RI version */
	public static final Class version = (ObjectFactory.jaxbVersionClass == null)?(ObjectFactory.jaxbVersionClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion")):ObjectFactory.jaxbVersionClass;

	/**
	 * Lazily filled Class caches for the ternary lookups in the initializers. These declarations
	 * have no initializer, so they do not reset a value assigned earlier during class
	 * initialization. objectFactoryClass and jaxbVersionClass are set while grammarInfo and
	 * version are built, which happens before these lines in textual order, and they keep those
	 * values; adding = null here would clear them afterwards.
	 */
	static Class objectFactoryClass;
	static Class jaxbVersionClass;
	/**
	 * Each remaining field caches one content interface. It stays null until the static block
	 * first needs that class, then holds it for any later lookup of the same type, as happens for
	 * pnodeClass and portletEntitiesClass.
	 */
	static Class pruleClass;
	static Class psearchTypeClass;
	static Class generalParamTypeClass;
	static Class propertiesTypeClass;
	static Class templateTypeClass;
	static Class portletEntitiesTypeClass;
	static Class templatesTypeClass;
	static Class pnodeParametersTypeClass;
	static Class actionsTypeClass;
	static Class pobjectClass;
	static Class classesTypeClass;
	static Class reactionTypeClass;
	static Class parameterTypeClass;
	static Class pconditionClass;
	static Class actionTypeClass;
	static Class pnodeClass;
	static Class propertyTypeClass;
	static Class templateParameterTypeClass;
	static Class portletEntitiesClass;
	static Class pnodesTypeClass;
	static Class classTypeClass;
	static Class psearchClass;
	static Class expressionClass;
	static Class reactionsTypeClass;
	static Class pnodeTypeClass;
	static Class templateParametersTypeClass;

	static {
		// Each put resolves the interface with the check-for-null-then-assign pattern and maps it
		// to the fully qualified name of its implementation. Nested interfaces are loaded by
		// binary name with a dollar sign, as in JAXBgeneralParamType$Prule, because Class.forName
		// needs that form, while the value strings write the same nesting with dots, as in
		// JAXBgeneralParamTypeImpl.PruleImpl. The 26 puts fit the initial capacity of 36 without a
		// resize, since 36 times 0.75 gives a threshold of 27.
		defaultImplementations.put((pruleClass == null)?(pruleClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType$Prule")):pruleClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl");
		defaultImplementations.put((psearchTypeClass == null)?(psearchTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBpsearchType")):psearchTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl");
		defaultImplementations.put((generalParamTypeClass == null)?(generalParamTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType")):generalParamTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl");
		defaultImplementations.put((propertiesTypeClass == null)?(propertiesTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType")):propertiesTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl");
		// TemplateType is nested in JAXBtemplatesType, and its own nested types ClassesType,
		// ClassType, ParametersType and ParameterType appear further down with deeper dollar-sign
		// paths; the implementation names mirror that nesting level by level.
		defaultImplementations.put((templateTypeClass == null)?(templateTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType")):templateTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl");
		defaultImplementations.put((portletEntitiesTypeClass == null)?(portletEntitiesTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBportletEntitiesType")):portletEntitiesTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl");
		defaultImplementations.put((templatesTypeClass == null)?(templatesTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType")):templatesTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl");
		// Two different interfaces are named ParametersType. This one nests in JAXBpnodeType, and
		// the last entry nests in JAXBtemplatesType$TemplateType, so each has its own cache field,
		// pnodeParametersTypeClass and templateParametersTypeClass.
		defaultImplementations.put((pnodeParametersTypeClass == null)?(pnodeParametersTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBpnodeType$ParametersType")):pnodeParametersTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl.ParametersTypeImpl");
		defaultImplementations.put((actionsTypeClass == null)?(actionsTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBactionsType")):actionsTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl");
		defaultImplementations.put((pobjectClass == null)?(pobjectClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType$Pobject")):pobjectClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl");
		defaultImplementations.put((classesTypeClass == null)?(classesTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType$ClassesType")):classesTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl");
		defaultImplementations.put((reactionTypeClass == null)?(reactionTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBreactionsType$ReactionType")):reactionTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.ReactionTypeImpl");
		defaultImplementations.put((parameterTypeClass == null)?(parameterTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBparameterType")):parameterTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl");
		defaultImplementations.put((pconditionClass == null)?(pconditionClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType$Pcondition")):pconditionClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl");
		defaultImplementations.put((actionTypeClass == null)?(actionTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBactionsType$ActionType")):actionTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl");
		// Pnode maps to PNodeProvider in this same package rather than to a class under impl.
		// createPnode constructs the same class, so both places must change together to keep map
		// lookups and direct creation in agreement. This put also stores pnodeClass, which the
		// rootTagMap entry for pnode then reuses.
		defaultImplementations.put((pnodeClass == null)?(pnodeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.Pnode")):pnodeClass, "com.elbedor.portalnode.portalpages.entities.PNodeProvider");
		defaultImplementations.put((propertyTypeClass == null)?(propertyTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType$PropertyType")):propertyTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl");
		defaultImplementations.put((templateParameterTypeClass == null)?(templateParameterTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType$ParametersType$ParameterType")):templateParameterTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl.ParameterTypeImpl");
		// PortletEntities likewise maps to PortletEntitiesProvider outside impl, matching
		// createPortletEntities, and this put fills portletEntitiesClass for the root element
		// entry below.
		defaultImplementations.put((portletEntitiesClass == null)?(portletEntitiesClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.PortletEntities")):portletEntitiesClass, "com.elbedor.portalnode.portalpages.entities.PortletEntitiesProvider");
		defaultImplementations.put((pnodesTypeClass == null)?(pnodesTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBpnodesType")):pnodesTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl");
		defaultImplementations.put((classTypeClass == null)?(classTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType$ClassesType$ClassType")):classTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.ClassTypeImpl");
		defaultImplementations.put((psearchClass == null)?(psearchClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType$Psearch")):psearchClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PsearchImpl");
		defaultImplementations.put((expressionClass == null)?(expressionClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType$PropertyType$Expression")):expressionClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl");
		defaultImplementations.put((reactionsTypeClass == null)?(reactionsTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBreactionsType")):reactionsTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl");
		defaultImplementations.put((pnodeTypeClass == null)?(pnodeTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBpnodeType")):pnodeTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl");
		defaultImplementations.put((templateParametersTypeClass == null)?(templateParametersTypeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType$TemplateType$ParametersType")):templateParametersTypeClass, "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl");
		// rootTagMap keys are QName pairs of namespace URI and local element name. Both entries
		// share one namespace, so an element named portlet-entities or pnode in any other
		// namespace has no entry. The value is the content interface, read from the cache that the
		// put above already filled, so Class.forName is not called a second time.
		rootTagMap.put(new QName("http://www.elbedor.com/xml/ns/portal/portletentities", "portlet-entities"), (portletEntitiesClass == null)?(portletEntitiesClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.PortletEntities")):portletEntitiesClass);
		rootTagMap.put(new QName("http://www.elbedor.com/xml/ns/portal/portletentities", "pnode"), (pnodeClass == null)?(pnodeClass = ObjectFactory.classForName("com.elbedor.portalnode.portalpages.entities.Pnode")):pnodeClass);
	}

	/**
	 * Create a new instance of the com.elbedor.portalnode.portalpages.entities package with the default JAXB RI implementation.
	 * 
	 */
	public ObjectFactory() {
		// Every instance passes the same static grammarInfo, so all factories share one set of
		// maps. Those maps are already filled at this point because the static block completes
		// before any constructor can run.
		super(grammarInfo);
	}

	/**
	 * Create an instance of the given content interface.
	 * @param javaContentInterface The content interface to instantiate
	 * 
	 */
	public Object newInstance(Class javaContentInterface) throws JAXBException {
		// Delegates unchanged to the superclass, which received grammarInfo in the constructor;
		// the override adds no behavior of its own.
		return super.newInstance(javaContentInterface);
	}

	/**
	 * Get a Container property from the factory.
	 * @param name The name of the property
	 */
	public Object getProperty(String name) throws PropertyException {
		// Passes the name through unchanged. Which names are recognized, and when
		// PropertyException is thrown, is decided by DefaultJAXBContextImpl.
		return super.getProperty(name);
	}

	/**
	 * Set a Container property in the factory.
	 * @param name The name of the property
	 * @param value The value of the property
	 */
	public void setProperty(String name, Object value) throws PropertyException {
		// Name and value reach DefaultJAXBContextImpl exactly as given, with no checks made here.
		super.setProperty(name, value);
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule createJAXBgeneralParamTypePrule()
		throws JAXBException
	{
		// Builds PruleImpl with new directly and never reads defaultImplementations, so changing
		// an entry in the static block does not change what this method returns. The same holds
		// for every create method below.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule createJAXBgeneralParamTypePrule(String value)
		throws JAXBException
	{
		// The String overload hands value to the PruleImpl constructor as given; this method does
		// no null or empty check of its own.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl(value);
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpsearchType createJAXBpsearchType()
		throws JAXBException
	{
		// Each call returns a fresh object; nothing is cached or shared between calls, here or in
		// the other create methods.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType createJAXBgeneralParamType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType createJAXBpropertiesType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType createJAXBtemplatesTypeTemplateType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBportletEntitiesType createJAXBportletEntitiesType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType createJAXBtemplatesType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl.ParametersTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl.ParametersTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.ParametersType createJAXBpnodeTypeParametersType()
		throws JAXBException
	{
		// Creates the ParametersType nested in JAXBpnodeType, not the type of the same name nested
		// in TemplateType that createJAXBtemplatesTypeTemplateTypeParametersType returns.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl.ParametersTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBactionsType createJAXBactionsType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject createJAXBgeneralParamTypePobject()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject createJAXBgeneralParamTypePobject(String value)
		throws JAXBException
	{
		// Same pattern as the Prule overload: value goes straight to the PobjectImpl constructor.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl(value);
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType createJAXBtemplatesTypeTemplateTypeClassesType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.ReactionTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.ReactionTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBreactionsType.ReactionType createJAXBreactionsTypeReactionType()
		throws JAXBException
	{
		// ReactionType is the nested type; createJAXBreactionsType further down builds the
		// enclosing JAXBreactionsType.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.ReactionTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBparameterType createJAXBparameterType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition createJAXBgeneralParamTypePcondition()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition createJAXBgeneralParamTypePcondition(String value)
		throws JAXBException
	{
		// value is passed to the PconditionImpl constructor unchanged.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl(value);
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType createJAXBactionsTypeActionType()
		throws JAXBException
	{
		// ActionType is the nested type; createJAXBactionsType builds the enclosing
		// JAXBactionsType.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.PNodeProvider
	 * @return com.elbedor.portalnode.portalpages.entities.PNodeProvider
	 */
	public com.elbedor.portalnode.portalpages.entities.Pnode createPnode()
		throws JAXBException
	{
		// Returns PNodeProvider, the class the static block registers for Pnode, typed as the
		// Pnode interface so callers see only that type.
		return new com.elbedor.portalnode.portalpages.entities.PNodeProvider();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType createJAXBpropertiesTypePropertyType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl.ParameterTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl.ParameterTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType createJAXBtemplatesTypeTemplateTypeParametersTypeParameterType()
		throws JAXBException
	{
		// The method name joins each enclosing type in turn: JAXBtemplatesType, TemplateType,
		// ParametersType, ParameterType. This matches the four-level dollar-sign path registered
		// for templateParameterTypeClass.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl.ParameterTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.PortletEntitiesProvider
	 * @return com.elbedor.portalnode.portalpages.entities.PortletEntitiesProvider
	 */
	public com.elbedor.portalnode.portalpages.entities.PortletEntities createPortletEntities()
		throws JAXBException
	{
		// Returns PortletEntitiesProvider, the class registered for PortletEntities, the interface
		// mapped to the portlet-entities root element.
		return new com.elbedor.portalnode.portalpages.entities.PortletEntitiesProvider();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpnodesType createJAXBpnodesType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.ClassTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.ClassTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType createJAXBtemplatesTypeTemplateTypeClassesTypeClassType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.ClassTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PsearchImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PsearchImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Psearch createJAXBgeneralParamTypePsearch()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PsearchImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.Expression createJAXBpropertiesTypePropertyTypeExpression()
		throws JAXBException
	{
		// No-argument form; the overload below supplies an initial String value instead.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.Expression createJAXBpropertiesTypePropertyTypeExpression(String value)
		throws JAXBException
	{
		// value is handed to the ExpressionImpl constructor as given.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl(value);
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBreactionsType createJAXBreactionsType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpnodeType createJAXBpnodeType()
		throws JAXBException
	{
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl();
	}

	/**
	 * Create an instance of com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl
	 * @return com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType createJAXBtemplatesTypeTemplateTypeParametersType()
		throws JAXBException
	{
		// Counterpart to createJAXBpnodeTypeParametersType. It returns the ParametersType nested
		// in TemplateType, whose implementation lies inside TemplateTypeImpl.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl();
	}

	/**
	 * Loads a class by name for the static initializers, where a checked exception cannot be
	 * thrown. Class.forName with one argument uses the class loader of ObjectFactory and
	 * initializes the class it loads.
	 */
	static Class classForName(String className) {
		try {
			// This is also called from the field initializers of grammarInfo and version, before
			// the static block runs, so a missing JAXBVersion class stops class initialization
			// before any map entry is added.
			return Class.forName(className);
		}
		catch(ClassNotFoundException cnfe) {
			// Rethrows as NoClassDefFoundError, an unchecked Error, carrying only the message.
			// Because it is an Error, it leaves the static initializer as it is rather than
			// wrapped in ExceptionInInitializerError. ObjectFactory is then left in an erroneous
			// state, and any later use of it fails with NoClassDefFoundError.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
