package com.elbedor.portalnode.formatter.dateformatter;

import com.elbedor.portalnode.formatter.dateformatter.impl.DateFormatsImpl;
import com.elbedor.portalnode.formatter.dateformatter.impl.JAXBVersion;
import com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl;
import com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatsTypeImpl;
import com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateOrTimeTypeImpl;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.formatter.dateformatter.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * JAXB object factory for the date format configuration
 */
public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * Create an instance of the specified Java content interface.
     * 
     * @param   javaContentInterface   the name of the java content Class to instantiate
     * @return  the new instance of the Java content class
     * @throws JAXBException if this <tt>ObjectFactory</tt> does not
     *                       know how to instantiate the java content class,
     *                       needs to be generated with a binding compiler or
     *                       when an instantiation exception occurs
     */
    public java.lang.Object newInstance(java.lang.Class javaContentInterface)
        throws JAXBException
    {
        // Pure delegation: instantiation, and the JAXBException for unknown interfaces, come from
        // DefaultJAXBContextImpl.
        return super.newInstance(javaContentInterface);
    }

    /**
     * Get the specified property. This method can only be
     * used to get provider specific properties.
     * Attempting to get an undefined property will result
     * in a PropertyException being thrown.
     * 
     * @param name
     *     the name of the property to retrieve
     * @return
     *     the value of the requested property
     * @exception PropertyException
     *     when there is an error retrieving the given property or value
     */
    public java.lang.Object getProperty(java.lang.String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Set the specified property. This method can only be
     * used to set provider specific properties.
     * Attempting to set an undefined property will result
     * in a PropertyException being thrown.
     * 
     * @param name
     *     the name of the property to retrieve
     * @param value
     *     the value of the property to be set
     * @exception PropertyException
     *     when there is an error processing the given property or value
     */
    public void setProperty(java.lang.String name, java.lang.Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Create an instance of com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType.Date
     * 
     */
    public JAXBdateFormatType.Date createJAXBdateFormatTypeDate()
        throws JAXBException
    {
        return new JAXBdateFormatTypeImpl.DateImpl();
    }

    /**
     * Create an instance of com.elbedor.portalnode.formatter.dateformatter.DateFormats
     * 
     */
    public DateFormats createDateFormats()
        throws JAXBException
    {
        return new DateFormatsImpl();
    }

    /**
     * Create an instance of com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType
     * 
     */
    public JAXBdateOrTimeType createJAXBdateOrTimeType()
        throws JAXBException
    {
        return new JAXBdateOrTimeTypeImpl();
    }

    /**
     * Create an instance of com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType.Time
     * 
     */
    public JAXBdateFormatType.Time createJAXBdateFormatTypeTime()
        throws JAXBException
    {
        return new JAXBdateFormatTypeImpl.TimeImpl();
    }

    /**
     * Create an instance of com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatsType
     * 
     */
    public JAXBdateFormatsType createJAXBdateFormatsType()
        throws JAXBException
    {
        return new JAXBdateFormatsTypeImpl();
    }

    /**
     * Create an instance of com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType
     * 
     */
    public JAXBdateFormatType createJAXBdateFormatType()
        throws JAXBException
    {
        // Returns DateFormatConfig rather than a class from the impl package. This matches the
        // defaultImplementations entry for JAXBdateFormatType below, and the two must be changed
        // together.
        return new DateFormatConfig();
    }

    public static final java.lang.Class version = JAXBVersion.class;
    /**
     * Keys are content interfaces and values are implementation class names held as strings. With
     * capacity 16 and load factor 0.75 the threshold is 12, so the six entries fit without a
     * rehash.
     */
    private static HashMap defaultImplementations = new HashMap(16, 0.75F);
    /**
     * Maps root element names to content interfaces. Only one root, date-formats, is registered.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * Static initialisers run in textual order, so grammarInfo is constructed while both maps are
     * still empty. The static block below fills them only afterwards, and moving this line below
     * it changes that order.
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);

    static {
        // Each of the six content interfaces gets exactly one implementation name. Adding a type
        // to the factory methods above needs a matching entry here.
        defaultImplementations.put(JAXBdateFormatType.Date.class, "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.DateImpl");
        defaultImplementations.put(DateFormats.class, "com.elbedor.portalnode.formatter.dateformatter.impl.DateFormatsImpl");
        defaultImplementations.put(JAXBdateOrTimeType.class, "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateOrTimeTypeImpl");
        defaultImplementations.put(JAXBdateFormatType.Time.class, "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.TimeImpl");
        defaultImplementations.put(JAXBdateFormatsType.class, "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatsTypeImpl");
        defaultImplementations.put(JAXBdateFormatType.class, "com.elbedor.portalnode.formatter.dateformatter.DateFormatConfig");
        // The namespace URI is empty, so only an unqualified date-formats element is mapped to
        // DateFormats.
        rootTagMap.put(new QName("", "date-formats"), DateFormats.class);
    }

    /**
     * Create an instance of this ObjectFactory
     * 
     */
    public ObjectFactory() {
        // Every instance shares the same static grammarInfo and therefore the same two maps.
        super(grammarInfo);
    }

}
