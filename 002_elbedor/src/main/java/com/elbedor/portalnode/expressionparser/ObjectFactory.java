package com.elbedor.portalnode.expressionparser;

import com.elbedor.portalnode.expressionparser.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.expressionparser.impl.runtime.GrammarInfo;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory extends DefaultJAXBContextImpl {

    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, ((float) 0.75));
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    public final static GrammarInfo grammarInfo = new com.elbedor.portalnode.expressionparser.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, com.elbedor.portalnode.expressionparser.ObjectFactory.class);
    public final static java.lang.Class version = (com.elbedor.portalnode.expressionparser.impl.JAXBVersion.class);

    static {
        defaultImplementations.put((com.elbedor.portalnode.expressionparser.JAXBfunctionType.class), "com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType.class), "com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl");
        defaultImplementations.put((com.elbedor.portalnode.expressionparser.ExpressionparserSection.class), "com.elbedor.portalnode.expressionparser.impl.ExpressionparserSectionImpl");
        defaultImplementations.put((com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType.FunctionsType.class), "com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl.FunctionsTypeImpl");
        rootTagMap.put(new QName("", "expressionparser-section"), (com.elbedor.portalnode.expressionparser.ExpressionparserSection.class));
    }

    public ObjectFactory() {
        super(grammarInfo);;
    }

    /**
     * Create a new instance of the specified Java content interface. 
     * 
     * @param javaContentInterface Class object of the javacontent interface to instantiate 
     * 
     * @return new instance of the specified parameter 
     * 
     * @throws javax.xml.bind.JAXBException if an error occurs or the parameter is not a valid JAXB mapped java content interface
     */
    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Get the specified property. This method can only be used to get provider specific properties

     * Attempting to get an undefined property will result in a PropertyException being thrown.  

     * 
     * @param name the name of the property to retrieve 
     * 
     * @return the value of the requested property  
     * 
     * @exception javax.xml.bind.PropertyException  when there is an error retrieving the given property or value property name
     */
    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Set the specified property. This method can only be used to set provider specific properties.  
     * Attempting to set an undefined property will result in a PropertyException being thrown.

     * 
     * @param name the name of the property to be set 
     * @param value the value of the property to be set 
     * 
     * @exception javax.xml.bind.PropertyException  when there is an error processing the given property or value 
     */
    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Create an instance of JAXBfunctionType
     * 
     * @throws javax.xml.bind.JAXBException if an error was encountered while creating the JAXBfunctionType object
     */
    public com.elbedor.portalnode.expressionparser.JAXBfunctionType createJAXBfunctionType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl();
    }

    /**
     * Create an instance of JAXBexpressionparserSectionType
     * 
     * @throws javax.xml.bind.JAXBException if an error was encountered while creating the JAXBexpressionparserSectionType object
     */
    public com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType createJAXBexpressionparserSectionType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl();
    }

    /**
     * Create an instance of ExpressionparserSection
     * 
     * @throws javax.xml.bind.JAXBException if an error was encountered while creating the ExpressionparserSection object
     */
    public com.elbedor.portalnode.expressionparser.ExpressionparserSection createExpressionparserSection()
        throws JAXBException
    {
        return new com.elbedor.portalnode.expressionparser.impl.ExpressionparserSectionImpl();
    }

    /**
     * Create an instance of JAXBexpressionparserSectionType.FunctionsType
     * 
     * @throws javax.xml.bind.JAXBException if an error was encountered while creating the JAXBexpressionparserSectionType.FunctionsType object
     */
    public com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType.FunctionsType createJAXBexpressionparserSectionTypeFunctionsType()
        throws JAXBException
    {
        return new com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl.FunctionsTypeImpl();
    }

}
