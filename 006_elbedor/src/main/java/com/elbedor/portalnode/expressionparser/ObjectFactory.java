/*
 * Builds the tables that map each content interface to its implementation class and the root
 * element name to its interface, and hands them to the inherited JAXB context. Every ObjectFactory
 * instance passes the same static grammarInfo to its superclass, so all instances share one set of
 * tables. The generic newInstance, getProperty and setProperty calls go straight to the
 * superclass. The typed create methods instead construct the impl classes directly with new.
 */
package com.elbedor.portalnode.expressionparser;

import com.elbedor.portalnode.expressionparser.impl.ExpressionparserSectionImpl;
import com.elbedor.portalnode.expressionparser.impl.JAXBVersion;
import com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl;
import com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl;
import com.elbedor.portalnode.expressionparser.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.expressionparser.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.expressionparser.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * Keys are content interfaces and values are the fully qualified implementation class names as
     * strings, not Class objects.
     */
    private static HashMap defaultImplementations;
    /**
     * Maps the qualified name of a document's root element to the interface that represents it;
     * only one root entry is added.
     */
    private static HashMap rootTagMap;
    public static final GrammarInfo grammarInfo;
    public final static Class version = JAXBVersion.class;

    static {
        defaultImplementations = new HashMap(16, 0.75f);
        rootTagMap = new HashMap();
        // The two tables are passed in before they are filled, and they are filled within the same
        // static block.
        grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
        defaultImplementations.put(com.elbedor.portalnode.expressionparser.ExpressionparserSection.class, "com.elbedor.portalnode.expressionparser.impl.ExpressionparserSectionImpl");
        defaultImplementations.put(com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType.FunctionsType.class, "com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl.FunctionsTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.expressionparser.JAXBfunctionType.class, "com.elbedor.portalnode.expressionparser.impl.JAXBfunctionTypeImpl");
        defaultImplementations.put(com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType.class, "com.elbedor.portalnode.expressionparser.impl.JAXBexpressionparserSectionTypeImpl");
        // Only expressionparser-section is registered as a root; the other three interfaces appear
        // only in defaultImplementations.
        rootTagMap.put(new QName("", "expressionparser-section"), com.elbedor.portalnode.expressionparser.ExpressionparserSection.class);
    }

    public ObjectFactory() {
        // No per-instance state is added here; configuration comes entirely from the static
        // grammarInfo.
        super(grammarInfo);
    }

    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Each typed factory method below returns a fresh, empty impl object and does not consult
     * defaultImplementations.
     */
    public com.elbedor.portalnode.expressionparser.ExpressionparserSection createExpressionparserSection()
        throws JAXBException
    {
        return new ExpressionparserSectionImpl();
    }

    public com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType.FunctionsType createJAXBexpressionparserSectionTypeFunctionsType()
        throws JAXBException
    {
        return new JAXBexpressionparserSectionTypeImpl.FunctionsTypeImpl();
    }

    public com.elbedor.portalnode.expressionparser.JAXBfunctionType createJAXBfunctionType()
        throws JAXBException
    {
        return new JAXBfunctionTypeImpl();
    }

    public com.elbedor.portalnode.expressionparser.JAXBexpressionparserSectionType createJAXBexpressionparserSectionType()
        throws JAXBException
    {
        return new JAXBexpressionparserSectionTypeImpl();
    }

}
