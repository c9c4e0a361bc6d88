/*
 * Ties the schema-derived URL-mapping interfaces to their implementation classes and serves them
 * through a JAXB context. Two static maps are filled once at class load and bundled into one
 * shared GrammarInfo. Every factory instance hands that GrammarInfo to its DefaultJAXBContextImpl
 * superclass. The create methods build implementation objects directly, while newInstance,
 * getProperty and setProperty pass straight to the superclass. The only registered root tag is
 * urlmapping-section with an empty namespace, bound to UrlmappingSection.
 */
package com.elbedor.portalnode.urlmapping;

import com.elbedor.portalnode.urlmapping.impl.JAXBVersion;
import com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl;
import com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl;
import com.elbedor.portalnode.urlmapping.impl.UrlmappingSectionImpl;
import com.elbedor.portalnode.urlmapping.impl.runtime.DefaultJAXBContextImpl;
import com.elbedor.portalnode.urlmapping.impl.runtime.GrammarInfo;
import com.elbedor.portalnode.urlmapping.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * This provides a factory methods for all schema-derived java content interfaces.
 */
public class ObjectFactory extends DefaultJAXBContextImpl {

  /**
   * Keys are interface Class objects and values are implementation class names held as strings.
   * The static block puts 9 entries, which stays below the resize threshold of 16 * 0.75 = 12.
   */
  private static HashMap defaultImplementations = new HashMap(16, 0.75f);
  /**
   * Maps an XML root element name to the content interface it unmarshals to. The static block
   * registers one entry.
   */
  private static HashMap rootTagMap = new HashMap();

  /**
   * Both maps must be declared above this line, because static fields initialise in text order and
   * would otherwise still be null here. The static block below fills the same map objects only
   * after this constructor has received them.
   */
  public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, com.elbedor.portalnode.urlmapping.ObjectFactory.class);
  /**
   * Holds the JAXBVersion class object.
   */
  public static final Class version = JAXBVersion.class;

  static {
    // Every nested interface is registered under its own Class key. The values name inner
    // implementation classes by their dotted path, matching the nesting of the interfaces.
    defaultImplementations.put(com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.class, "com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl.MappingTypeImpl");
    defaultImplementations.put(com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.class, "com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl");
    defaultImplementations.put(com.elbedor.portalnode.urlmapping.JAXBurlmappingSectionType.MappingType.PathtransformationType.class, "com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl.MappingTypeImpl.PathtransformationTypeImpl");
    defaultImplementations.put(com.elbedor.portalnode.urlmapping.JAXBparametersType.class, "com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl");
    defaultImplementations.put(JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType.class, "com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl.MappingTypeImpl.PathtransformationTypeImpl.HiddenTypeImpl");
    defaultImplementations.put(com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType.class, "com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl");
    defaultImplementations.put(com.elbedor.portalnode.urlmapping.UrlmappingSection.class, "com.elbedor.portalnode.urlmapping.impl.UrlmappingSectionImpl");
    defaultImplementations.put(com.elbedor.portalnode.urlmapping.JAXBparametersType.ParameterType.Expression.class, "com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.ExpressionImpl");
    defaultImplementations.put(JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType.class, "com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl.MappingTypeImpl.PathtransformationTypeImpl.SegmentTypeImpl");
    // An empty namespace URI means the root element must be unqualified for this entry to match.
    rootTagMap.put(new QName("", "urlmapping-section"), com.elbedor.portalnode.urlmapping.UrlmappingSection.class);
  }

  /**
   * Each instance shares the static grammarInfo, so all factories see the same registrations.
   */
  public ObjectFactory() {
    super(grammarInfo);
  }

  /**
   * Only delegates to the superclass.
   */
  public Object newInstance(Class javaContentInterface) throws JAXBException {
    return super.newInstance(javaContentInterface);
  }

  /**
   * Delegates to the superclass, which may throw PropertyException.
   */
  public Object getProperty(String name) throws PropertyException {
    return super.getProperty(name);
  }

  public void setProperty(String name, Object value) throws PropertyException {
    super.setProperty(name, value);
  }

  /**
   * Create an instance of JAXBurlmappingSectionType.MappingType
   */
  public JAXBurlmappingSectionType.MappingType createJAXBurlmappingSectionTypeMappingType()
      throws JAXBException
  {
    // Calls the implementation constructor directly instead of looking it up in
    // defaultImplementations, so each call returns a new object.
    return new com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl.MappingTypeImpl();
  }

  /**
   * Create an instance of JAXBurlmappingSectionType
   */
  public JAXBurlmappingSectionType createJAXBurlmappingSectionType()
      throws JAXBException
  {
    return new JAXBurlmappingSectionTypeImpl();
  }

  /**
   * Create an instance of JAXBurlmappingSectionType.MappingType.PathtransformationType
   */
  public JAXBurlmappingSectionType.MappingType.PathtransformationType createJAXBurlmappingSectionTypeMappingTypePathtransformationType()
      throws JAXBException
  {
    return new com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl.MappingTypeImpl.PathtransformationTypeImpl();
  }

  /**
   * Create an instance of JAXBparametersType
   */
  public JAXBparametersType createJAXBparametersType()
      throws JAXBException
  {
    return new JAXBparametersTypeImpl();
  }

  /**
   * Create an instance of JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType
   */
  public JAXBurlmappingSectionType.MappingType.PathtransformationType.HiddenType createJAXBurlmappingSectionTypeMappingTypePathtransformationTypeHiddenType()
      throws JAXBException
  {
    return new com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl.MappingTypeImpl.PathtransformationTypeImpl.HiddenTypeImpl();
  }

  /**
   * Create an instance of JAXBparametersType.ParameterType
   */
  public JAXBparametersType.ParameterType createJAXBparametersTypeParameterType()
      throws JAXBException
  {
    // Returns a new parameter whose content and id start in whatever state the implementation's
    // no-argument constructor sets.
    return new com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl();
  }

  /**
   * Create an instance of UrlmappingSection
   */
  public UrlmappingSection createUrlmappingSection()
      throws JAXBException
  {
    return new UrlmappingSectionImpl();
  }

  /**
   * Create an instance of JAXBparametersType.ParameterType.Expression
   */
  public JAXBparametersType.ParameterType.Expression createJAXBparametersTypeParameterTypeExpression()
      throws JAXBException
  {
    // Creates an expression without a value. Use the overload below to set the value attribute at
    // construction.
    return new com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.ExpressionImpl();
  }

  /**
   * Create an instance of JAXBparametersType.ParameterType.Expression
   */
  public JAXBparametersType.ParameterType.Expression createJAXBparametersTypeParameterTypeExpression(String value)
       throws JAXBException
  {
    // The given string is passed to the ExpressionImpl constructor, which fills the expression's
    // value.
    return new com.elbedor.portalnode.urlmapping.impl.JAXBparametersTypeImpl.ParameterTypeImpl.ExpressionImpl(value);
  }

  /**
   * Create an instance of JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType
   */
  public JAXBurlmappingSectionType.MappingType.PathtransformationType.SegmentType createJAXBurlmappingSectionTypeMappingTypePathtransformationTypeSegmentType()
      throws JAXBException
  {
    // Like the other create methods, this one declares JAXBException although its body only calls
    // a constructor.
    return new com.elbedor.portalnode.urlmapping.impl.JAXBurlmappingSectionTypeImpl.MappingTypeImpl.PathtransformationTypeImpl.SegmentTypeImpl();
  }

}
