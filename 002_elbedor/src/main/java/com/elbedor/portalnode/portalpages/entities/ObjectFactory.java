/*
 * Builds a binding context for one XML vocabulary of portal entities: a static initializer fills
 * two shared maps, one from each content interface to the name of its implementation class and one
 * from two root element names to their interfaces, and both maps are handed to a grammar object
 * that every ObjectFactory instance passes to its superclass. The remaining methods either
 * delegate to the superclass or construct one implementation object directly. The direct create
 * methods and the defaultImplementations entries name the same implementation for each interface,
 * so adding or renaming an implementation means editing both places together.
 */
package com.elbedor.portalnode.portalpages.entities;

public class ObjectFactory
    extends com.elbedor.portalnode.portalpages.entities.impl.runtime.DefaultJAXBContextImpl
{

    /**
     * Maps each content interface Class to its implementation's fully qualified name as a String;
     * the initial capacity 36 rounds up to a 64-slot table with a resize threshold of 48, so the
     * 26 entries below are added without rehashing.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(36, 0.75f);
    /**
     * Maps a qualified XML element name to the interface that such a root element is bound to;
     * only the two entries added at the end of the static block are ever put here.
     */
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    /**
     * Declared after both maps so that, under Java's textual order of static initialization, it
     * receives the two map objects rather than nulls; the static block that fills them runs only
     * after this line, so the grammar sees the entries only if it keeps these map references.
     */
    public final static com.elbedor.portalnode.portalpages.entities.impl.runtime.GrammarInfo grammarInfo = new com.elbedor.portalnode.portalpages.entities.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, com.elbedor.
        portalnode.portalpages.entities.ObjectFactory.class);
    /**
     * Public constant holding the JAXBVersion class itself, not an instance; nothing in this class
     * reads it.
     */
    public final static java.lang.Class version = (com.elbedor.portalnode.portalpages.entities.impl.JAXBVersion.class);

    static {
        // Keys include nested interfaces such as ReactionType, and each value is written as an
        // outer-to-inner dotted name under the impl package; duplicate keys would silently
        // overwrite, so each interface appears once.
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBreactionsType.ReactionType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.ReactionTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBreactionsType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.ClassTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.Expression.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl.ParameterTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl");
        // Unlike most entries, PortletEntities is bound to a provider class in this package rather
        // than to a class under impl, matching what createPortletEntities returns.
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.PortletEntities.class), "com.elbedor.portalnode.portalpages.entities.PortletEntitiesProvider");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Psearch.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PsearchImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBpsearchType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBpnodesType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBportletEntitiesType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.ParametersType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl.ParametersTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBactionsType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl");
        // Pnode likewise maps to PNodeProvider in this package, the same class createPnode
        // constructs; note the differing capitalisation of the interface and provider names.
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.Pnode.class), "com.elbedor.portalnode.portalpages.entities.PNodeProvider");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl");
        defaultImplementations.put((com.elbedor.portalnode.portalpages.entities.JAXBparameterType.class), "com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl");
        // Both root names share one namespace string and differ only in the local part; the
        // classes they map to are the same two interfaces bound to provider classes above.
        rootTagMap.put(new javax.xml.namespace.QName("http://www.elbedor.com/xml/ns/portal/portletentities", "portlet-entities"), (com.elbedor.portalnode.portalpages.entities.PortletEntities.class));
        rootTagMap.put(new javax.xml.namespace.QName("http://www.elbedor.com/xml/ns/portal/portletentities", "pnode"), (com.elbedor.portalnode.portalpages.entities.Pnode.class));
    }

    /**
     * Every instance shares the single static grammarInfo, so all factories see the same two maps;
     * the superclass receives it before any create method can be called.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Pure delegation to the superclass, which takes the interface Class; any JAXBException it
     * raises is passed through unchanged.
     */
    public java.lang.Object newInstance(java.lang.Class javaContentInterface)
        throws javax.xml.bind.JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Delegates the lookup to the superclass, so which property names are accepted, and when
     * PropertyException is thrown, is decided there.
     */
    public java.lang.Object getProperty(java.lang.String name)
        throws javax.xml.bind.PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Also delegates, so a value stored here is the one the superclass's getProperty would return
     * for the same name.
     */
    public void setProperty(java.lang.String name, java.lang.Object value)
        throws javax.xml.bind.PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Each no-argument create method returns a new implementation object on every call, without
     * consulting defaultImplementations; two calls never share an instance.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBreactionsType.ReactionType createJAXBreactionsTypeReactionType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl.ReactionTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule createJAXBgeneralParamTypePrule()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl();
    }

    /**
     * String overload exists only for the element types whose implementation has a value
     * constructor (Prule, Expression, Pcondition, Pobject); the string is passed straight to that
     * constructor, so null or empty handling is up to it.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Prule createJAXBgeneralParamTypePrule(java.lang.String value)
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PruleImpl(value);
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBreactionsType createJAXBreactionsType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBreactionsTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType createJAXBgeneralParamType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBpnodeType createJAXBpnodeType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl();
    }

    /**
     * The nested interface is addressed through its enclosing interfaces, and the returned object
     * is the correspondingly nested class inside TemplateTypeImpl.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType createJAXBtemplatesTypeTemplateTypeClassesType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ClassesType.ClassType createJAXBtemplatesTypeTemplateTypeClassesTypeClassType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ClassesTypeImpl.ClassTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType createJAXBpropertiesType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.Expression createJAXBpropertiesTypePropertyTypeExpression()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl();
    }

    /**
     * Same pattern as the Prule overload: the value goes to ExpressionImpl's constructor, and the
     * no-argument variant above leaves it to that class's default.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType.Expression createJAXBpropertiesTypePropertyTypeExpression(java.lang.String value)
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl.ExpressionImpl(value);
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType.ParameterType createJAXBtemplatesTypeTemplateTypeParametersTypeParameterType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl.ParameterTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBactionsType.ActionType createJAXBactionsTypeActionType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl.ActionTypeImpl();
    }

    /**
     * Returns the provider rather than an impl class, keeping this method consistent with the
     * defaultImplementations entry for PortletEntities.
     */
    public com.elbedor.portalnode.portalpages.entities.PortletEntities createPortletEntities()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.PortletEntitiesProvider();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType createJAXBtemplatesTypeTemplateType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBpropertiesType.PropertyType createJAXBpropertiesTypePropertyType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpropertiesTypeImpl.PropertyTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Psearch createJAXBgeneralParamTypePsearch()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PsearchImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType createJAXBtemplatesType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBpsearchType createJAXBpsearchType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpsearchTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBtemplatesType.TemplateType.ParametersType createJAXBtemplatesTypeTemplateTypeParametersType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBtemplatesTypeImpl.TemplateTypeImpl.ParametersTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBpnodesType createJAXBpnodesType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodesTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBportletEntitiesType createJAXBportletEntitiesType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBportletEntitiesTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition createJAXBgeneralParamTypePcondition()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl();
    }

    /**
     * Value constructor variant for Pcondition, mirroring the Prule and Pobject overloads.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pcondition createJAXBgeneralParamTypePcondition(java.lang.String value)
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PconditionImpl(value);
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBpnodeType.ParametersType createJAXBpnodeTypeParametersType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBpnodeTypeImpl.ParametersTypeImpl();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBactionsType createJAXBactionsType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBactionsTypeImpl();
    }

    /**
     * Returns PNodeProvider, the same class that defaultImplementations lists for Pnode, so both
     * construction paths yield one type.
     */
    public com.elbedor.portalnode.portalpages.entities.Pnode createPnode()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.PNodeProvider();
    }

    public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject createJAXBgeneralParamTypePobject()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl();
    }

    /**
     * Value constructor variant for Pobject; the string is forwarded as given.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBgeneralParamType.Pobject createJAXBgeneralParamTypePobject(java.lang.String value)
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBgeneralParamTypeImpl.PobjectImpl(value);
    }

    /**
     * Last of the factory methods; JAXBparameterType has no value-taking overload here, so callers
     * set its content after construction.
     */
    public com.elbedor.portalnode.portalpages.entities.JAXBparameterType createJAXBparameterType()
        throws javax.xml.bind.JAXBException
    {
        return new com.elbedor.portalnode.portalpages.entities.impl.JAXBparameterTypeImpl();
    }

}
