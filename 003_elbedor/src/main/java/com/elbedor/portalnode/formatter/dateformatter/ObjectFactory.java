/*
 * Acts as the JAXB context and object factory for the date-formatter binding. Each create method
 * returns a new instance of one fixed implementation class. The static initializer builds the
 * GrammarInfoImpl shared by every ObjectFactory and passes it the defaultImplementations and
 * rootTagMap maps. It then fills defaultImplementations with each interface and its implementation
 * class name, and it maps the date-formats root element to the DateFormats interface in
 * rootTagMap. The Class objects are looked up by name on first use and cached in static fields.
 */
package com.elbedor.portalnode.formatter.dateformatter;

/**
 * <p>This object contains factory methods for each Java content interface and Java element interface generated in the com.elbedor.portalnode.formatter.dateformatter package. <p>An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content. The Java representation of XML content can consist of schema derived interfaces and classes representing the binding of schema type definitions, element declarations and model groups. Factory methods for each of these are provided in this class.
 * 
 */
public class ObjectFactory extends com.elbedor.portalnode.formatter.dateformatter.impl.runtime.DefaultJAXBContextImpl {

    /**
     * Must stay above the static block, because static initializers run in the order they appear
     * and the block uses this map. It holds six entries, and with capacity 16 and load factor 0.75
     * the resize threshold is 12, so the map never rehashes.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, 0.75F);
    /**
     * Holds a single entry, added at the end of the static block.
     */
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    
    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.elbedor.portalnode.formatter.dateformatter
     * 
     */
    public ObjectFactory() {
        // grammarInfo is already built at this point, because class initialization, including the
        // static block, finishes before any constructor can run.
        super(grammarInfo);
    }
    

    /**
     * Only delegates; any choice of implementation class is made in the superclass.
     */
    public java.lang.Object newInstance(java.lang.Class javaContentInterface)
        throws javax.xml.bind.JAXBException
    {
        return super.newInstance(javaContentInterface);
    }
    
    /**
     * getProperty -specific implementation.
     * 
     * @param name        A parameter
     * @return        The value of the requested property
     * @throws PropertyException        when there is an error processing the given property or value
     */
    public java.lang.Object getProperty(java.lang.String name)
        throws javax.xml.bind.PropertyException
    {
        // Passes the call on unchanged; any checks and exceptions come from the superclass.
        return super.getProperty(name);
    }
    
    /**
     * setProperty -specific implementation.
     * 
     * @param name        A parameter
     * @param value        A parameter
     * @throws PropertyException        when there is an error processing the given property or value
     */
    public void setProperty(java.lang.String name, java.lang.Object value)
        throws javax.xml.bind.PropertyException
    {
        // Passes the call on unchanged, so property handling is entirely the superclass's.
        super.setProperty(name, value);
    }
    

    /**
     * Create an instance of JAXBdateOrTimeType
     * 
     */
    public com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType createJAXBdateOrTimeType()
        throws javax.xml.bind.JAXBException
    {
        // Like the other create methods, it builds a new object on every call with no caching.
        return (new com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateOrTimeTypeImpl());
    }
    

    /**
     * Create an instance of JAXBdateFormatType$Time
     * 
     */
    public com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType.Time createJAXBdateFormatTypeTime()
        throws javax.xml.bind.JAXBException
    {
        // Returns the nested TimeImpl class for the nested Time interface.
        return (new com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.TimeImpl());
    }
    

    /**
     * Create an instance of JAXBdateFormatType
     * 
     */
    public com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType createJAXBdateFormatType()
        throws javax.xml.bind.JAXBException
    {
        // Unlike its siblings, it returns DateFormatConfig from this package rather than an impl
        // class, which matches the defaultImplementations entry for JAXBdateFormatType.
        return (new com.elbedor.portalnode.formatter.dateformatter.DateFormatConfig());
    }
    

    /**
     * Create an instance of JAXBdateFormatType$Date
     * 
     */
    public com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType.Date createJAXBdateFormatTypeDate()
        throws javax.xml.bind.JAXBException
    {
        // Returns the nested DateImpl class for the nested Date interface.
        return (new com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.DateImpl());
    }
    

    /**
     * Create an instance of JAXBdateFormatsType
     * 
     */
    public com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatsType createJAXBdateFormatsType()
        throws javax.xml.bind.JAXBException
    {
        // Returns a new JAXBdateFormatsTypeImpl each time it is called.
        return (new com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatsTypeImpl());
    }
    

    /**
     * Create an instance of DateFormats
     * 
     */
    public com.elbedor.portalnode.formatter.dateformatter.DateFormats createDateFormats()
        throws javax.xml.bind.JAXBException
    {
        // Returns the implementation of the type that is registered for the date-formats root
        // element.
        return (new com.elbedor.portalnode.formatter.dateformatter.impl.DateFormatsImpl());
    }
    
    /**
     * Rethrows a missing class as NoClassDefFoundError, so a failed lookup in a static initializer
     * aborts class initialization.
     */
    static java.lang.Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Assigned exactly once, in the static block below.
     */
    public static final com.elbedor.portalnode.formatter.dateformatter.impl.runtime.GrammarInfo grammarInfo;
    /**
     * Runs before the static block because it appears first; it fills jaxbVersionClass the first
     * time.
     */
    public final static java.lang.Class version = com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbVersionClass == null?(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbVersionClass = com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.classForName("com.elbedor.portalnode.formatter.dateformatter.impl.JAXBVersion")):(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbVersionClass);
    
    /**
     * Per-class caches that stay null until the matching lookup in the static block or a field
     * initializer fills them.
     */
    static java.lang.Class objectFactoryClass;
    static java.lang.Class jaxbVersionClass;
    static java.lang.Class jaxbDateOrTimeTypeClass;
    static java.lang.Class jaxbDateFormatTypeTimeClass;
    static java.lang.Class jaxbDateFormatTypeClass;
    static java.lang.Class jaxbDateFormatTypeDateClass;
    static java.lang.Class jaxbDateFormatsTypeClass;
    static java.lang.Class dateFormatsClass;
    
    static {
        // The maps are passed to GrammarInfoImpl while still empty and are filled by the put calls
        // that follow.
        grammarInfo = new com.elbedor.portalnode.formatter.dateformatter.impl.runtime.GrammarInfoImpl(
            rootTagMap,
            defaultImplementations,
            com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.objectFactoryClass == null?(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.objectFactoryClass = com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.classForName("com.elbedor.portalnode.formatter.dateformatter.ObjectFactory")):(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.objectFactoryClass));
        // Keys are interface Class objects, and values are implementation class names stored as
        // strings.
        defaultImplementations .put(
            (com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateOrTimeTypeClass == null?(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateOrTimeTypeClass = com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.classForName("com.elbedor.portalnode.formatter.dateformatter.JAXBdateOrTimeType")):(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateOrTimeTypeClass)),
            "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateOrTimeTypeImpl");
        // Class.forName needs the binary name with a dollar sign for the nested Time interface,
        // while the value string names TimeImpl with a dot.
        defaultImplementations.put(
            (com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateFormatTypeTimeClass == null?(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateFormatTypeTimeClass = com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.classForName("com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType$Time")):(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateFormatTypeTimeClass)),
            "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.TimeImpl");
        defaultImplementations.put(
            (com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateFormatTypeClass == null?(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateFormatTypeClass = com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.classForName("com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType")):(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateFormatTypeClass)),
            "com.elbedor.portalnode.formatter.dateformatter.DateFormatConfig");
        // Uses the dollar-sign binary name for the nested Date interface, just as the Time entry
        // does.
        defaultImplementations.put(
            (com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateFormatTypeDateClass == null?(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateFormatTypeDateClass = com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.classForName("com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatType$Date")):(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateFormatTypeDateClass)),
            "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatTypeImpl.DateImpl");
        defaultImplementations.put(
            (com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateFormatsTypeClass == null?(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateFormatsTypeClass = com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.classForName("com.elbedor.portalnode.formatter.dateformatter.JAXBdateFormatsType")):(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.jaxbDateFormatsTypeClass)),
            "com.elbedor.portalnode.formatter.dateformatter.impl.JAXBdateFormatsTypeImpl");
        // This lookup fills dateFormatsClass, so the rootTagMap entry below reuses the cached
        // Class object.
        defaultImplementations.put(
            (com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.dateFormatsClass == null?(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.dateFormatsClass = com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.classForName("com.elbedor.portalnode.formatter.dateformatter.DateFormats")):(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.dateFormatsClass)),
            "com.elbedor.portalnode.formatter.dateformatter.impl.DateFormatsImpl");
        // Maps the root element date-formats to the DateFormats interface.
        rootTagMap.put(
            new javax.xml.namespace.QName("", "date-formats"),
             (com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.dateFormatsClass == null?(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.dateFormatsClass = com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.classForName("com.elbedor.portalnode.formatter.dateformatter.DateFormats")):(com.elbedor.portalnode.formatter.dateformatter.ObjectFactory.dateFormatsClass)));
    }

}
