package com.elbedor.portalnode.portalpages.entities;

import javax.xml.namespace.QName;

/**
 * JAXB object factory.
 * 
 */

@SuppressWarnings("unchecked")
public class ObjectFactory extends com.elbedor.portalnode.portalpages.entities.impl.runtime.DefaultJAXBContextImpl {

	/**
	 * Map from java content interfaces to their implementation class names.
	 */
	private static java.util.HashMap defaultImplementations = new java.util.HashMap(36, ((float) 0.75));

	/**
	 * Map from root entitiy tag name to their implementation class.
	 */
	private static java.util.HashMap rootTagMap = new java.util.HashMap();

	static {
		// Both maps are handed over while still empty. The static blocks further down fill them,
		// and all static blocks run in source order before any constructor or create method can
		// run.
		com.elbedor.portalnode.portalpages.entities.impl.runtime.GrammarInfo gi = null;
		gi = new com.elbedor.portalnode.portalpages.entities.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, com.elbedor.portalnode.portalpages.entities.ObjectFactory.class);
		// Assigning grammarInfo here, above its declaration, is legal because it is a plain
		// assignment to a blank final. It must be assigned exactly once across the static blocks.
		grammarInfo = gi;
	}

	/**
	 * Public constant holding the JAXBVersion class of the implementation package. Nothing in this
	 * file reads it.
	 */
	public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);
	/**
	 * Set once in the first static block. Being final, it cannot be replaced later, and every
	 * ObjectFactory instance shares it.
	 */
	public final static com.elbedor.portalnode.portalpages.entities.impl.runtime.GrammarInfo grammarInfo;

	static {
		// Keys are the content interfaces and values are implementation class names as strings, so
		// no implementation class is loaded here. There are 26 entries. An initial capacity of 36
		// with load factor 0.75 gives a threshold of 27, so filling the map never triggers a
		// rehash. Each entry must agree with the matching create method below.
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.PortletEntities.class, "com.elbedor.portalnode.portalpages.entities.PortletEntitiesProvider");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBpsearchType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.ClassTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Psearch.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PsearchImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.ParametersType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl.ParametersTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl.ParameterTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBactionsType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.Expression.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBportletEntitiesType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl");
		// Like PortletEntities above, Pnode maps to a provider subclass in this package rather
		// than to a generated impl class. Instances made by name therefore carry the extra
		// provider methods.
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.Pnode.class, "com.elbedor.portalnode.portalpages.entities.PNodeProvider");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBparameterType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBreactionsType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBpnodesType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBreactionsType.ReactionType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.ReactionTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl");
		defaultImplementations.put(com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.class, "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl");
	}

	/**
	 * Create the object factory using the grammar info of this package.
	 */
	public ObjectFactory() {
		// grammarInfo is already set here, because class initialisation finishes before the first
		// constructor call.
		super(grammarInfo);
	}

	/**
	 * Create a new instance of the specified Java content interface.
	 * 
	 * This method can be used in lieu of the <tt>createXXX</tt> method for those schemas that don't have readily available ObjectFactory implementations.
	 * 
	 * @see javax.xml.bind.JAXBContext#newInstance( Class )
	 */
	public Object newInstance(Class javaContentInterface)
			throws javax.xml.bind.JAXBException {
		return super.newInstance(javaContentInterface);
	}

	/**
	 * Get the value of the named property.
	 */
	public Object getProperty(String name) throws javax.xml.bind.PropertyException {
		// Delegates unchanged; no properties are added or filtered here.
		return super.getProperty(name);
	}

	/**
	 * Set the value of the named property.
	 */
	public void setProperty(String name, Object value)
			throws javax.xml.bind.PropertyException {
		super.setProperty(name, value);
	}

	/**
	 * Create a new instance of the Java content interface PortletEntities
	 */
	public com.elbedor.portalnode.portalpages.entities.PortletEntities createPortletEntities()
			throws javax.xml.bind.JAXBException {
		// Returns the provider subclass, not a generated impl, matching the defaultImplementations
		// entry. The two must be changed together.
		return new PortletEntitiesProvider();
	}

	/**
	 * Create a new instance of the Java content interface JAXBpsearchType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpsearchType createJAXBpsearchType()
			throws javax.xml.bind.JAXBException {
		// Every create method returns a new object on each call; nothing is cached or shared
		// between calls.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBtemplatesType.TemplateType.ClassesType.ClassType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType createJAXBtemplatesTypeTemplateTypeClassesTypeClassType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.ClassTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBpnodeType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpnodeType createJAXBpnodeType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBgeneralParamType.Psearch
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Psearch createJAXBgeneralParamTypePsearch()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PsearchImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBpnodeType.ParametersType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.ParametersType createJAXBpnodeTypeParametersType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl.ParametersTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBtemplatesType.TemplateType.ParametersType.ParameterType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType createJAXBtemplatesTypeTemplateTypeParametersTypeParameterType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl.ParameterTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBtemplatesType.TemplateType.ParametersType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType createJAXBtemplatesTypeTemplateTypeParametersType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBactionsType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBactionsType createJAXBactionsType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBpropertiesType.PropertyType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType createJAXBpropertiesTypePropertyType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBtemplatesType.TemplateType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType createJAXBtemplatesTypeTemplateType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBpropertiesType.PropertyType.Expression
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.Expression createJAXBpropertiesTypePropertyTypeExpression()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBpropertiesType.PropertyType.Expression
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.Expression createJAXBpropertiesTypePropertyTypeExpression(java.lang.String value)
			throws javax.xml.bind.JAXBException {
		// Overload for a simple-content type. The value goes straight to the implementation
		// constructor, with no null or empty check here.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl(value);
	}

	/**
	 * Create a new instance of the Java content interface JAXBactionsType.ActionType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType createJAXBactionsTypeActionType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBportletEntitiesType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBportletEntitiesType createJAXBportletEntitiesType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBgeneralParamType.Pcondition
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition createJAXBgeneralParamTypePcondition()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBgeneralParamType.Pcondition
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition createJAXBgeneralParamTypePcondition(java.lang.String value)
			throws javax.xml.bind.JAXBException {
		// As with the Expression overload, the value is handed to the constructor unchecked.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl(value);
	}

	/**
	 * Create a new instance of the Java content interface JAXBgeneralParamType.Pobject
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject createJAXBgeneralParamTypePobject()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBgeneralParamType.Pobject
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject createJAXBgeneralParamTypePobject(java.lang.String value)
			throws javax.xml.bind.JAXBException {
		// As with the Expression overload, the value is handed to the constructor unchecked.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl(value);
	}

	/**
	 * Create a new instance of the Java content interface JAXBtemplatesType.TemplateType.ClassesType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType createJAXBtemplatesTypeTemplateTypeClassesType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface Pnode
	 */
	public com.elbedor.portalnode.portalpages.entities.Pnode createPnode()
			throws javax.xml.bind.JAXBException {
		// Returns PNodeProvider, matching the defaultImplementations entry, so pnodes created here
		// support getCode.
		return new com.elbedor.portalnode.portalpages.entities.PNodeProvider();
	}

	/**
	 * Create a new instance of the Java content interface JAXBparameterType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBparameterType createJAXBparameterType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBgeneralParamType.Prule
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule createJAXBgeneralParamTypePrule()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBgeneralParamType.Prule
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule createJAXBgeneralParamTypePrule(java.lang.String value)
			throws javax.xml.bind.JAXBException {
		// As with the Expression overload, the value is handed to the constructor unchecked.
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl(value);
	}

	/**
	 * Create a new instance of the Java content interface JAXBgeneralParamType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType createJAXBgeneralParamType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBreactionsType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBreactionsType createJAXBreactionsType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBpnodesType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpnodesType createJAXBpnodesType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBreactionsType.ReactionType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBreactionsType.ReactionType createJAXBreactionsTypeReactionType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.ReactionTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBpropertiesType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType createJAXBpropertiesType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl();
	}

	/**
	 * Create a new instance of the Java content interface JAXBtemplatesType
	 */
	public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType createJAXBtemplatesType()
			throws javax.xml.bind.JAXBException {
		return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl();
	}

	static {
		// Only these two elements are accepted as document roots. Both the namespace URI and the
		// local name must match exactly; any other namespace or tag name has no entry.
		rootTagMap.put(new QName("http://www.elbedor.com/xml/ns/portal/portletentities", "portlet-entities"), com.elbedor.portalnode.portalpages.entities.PortletEntities.class);
		// A pnode can be a document root on its own, not only inside portlet-entities.
		rootTagMap.put(new QName("http://www.elbedor.com/xml/ns/portal/portletentities", "pnode"), com.elbedor.portalnode.portalpages.entities.Pnode.class);
	}
}
