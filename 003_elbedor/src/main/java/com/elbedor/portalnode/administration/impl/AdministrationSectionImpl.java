/*
 * Represents the administration-section root element, with no namespace, on top of the
 * JAXBadminSectionTypeImpl content type. It adds the element name, a serialization wrapper, a
 * cached validator grammar and a SAX unmarshaller. The inner Unmarshaller is a state machine.
 * State 0 accepts the start tag, and state 1 hands the first content event to the type's own
 * unmarshaller with return state 2. State 2 accepts the end tag, and state 3 passes later events
 * back to the parent handler.
 */
package com.elbedor.portalnode.administration.impl;

public class AdministrationSectionImpl extends com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl implements com.elbedor.portalnode.administration.AdministrationSection, com.sun.xml.bind.RIElement, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.administration.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.administration.impl.runtime.XMLSerializable, com.elbedor.portalnode.administration.impl.runtime.ValidatableObject
{


 public String ____jaxb_ri____getNamespaceURI() {
  return "";
 }

 public String ____jaxb_ri____getLocalName() {
  return "administration-section";
 }

 public com.elbedor.portalnode.administration.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context) {
  return new  AdministrationSectionImpl.Unmarshaller(context);
 }

 /**
  * The wrapper tag comes from this class, while the content type's URIs, attributes and body come
  * from the superclass, each in its slot around the end-of-declarations and end-of-attributes
  * markers.
  */
 public void serializeBody(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
  throws org.xml.sax.SAXException {
  context.startElement("", "administration-section");
  super.serializeURIs(context);
  context.endNamespaceDecls();
  super.serializeAttributes(context);
  context.endAttributes();
  super.serializeBody(context);
  context.endElement();
 }

 /**
  * Empty, so calls here add nothing for this object; the type's attributes and URIs are written
  * inside serializeBody through the super calls.
  */
 public void serializeAttributes(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
  throws org.xml.sax.SAXException {
 }

 public void serializeURIs(com.elbedor.portalnode.administration.impl.runtime.XMLSerializer context)
  throws org.xml.sax.SAXException {
 }

 public Class getPrimaryInterface() {
  return (administrationSectionClass == null ? (administrationSectionClass = loadClass("com.elbedor.portalnode.administration.AdministrationSection")):administrationSectionClass);
 }

 /**
  * The grammar is deserialized only on the first call and kept in the static schemaFragment; each
  * call wraps it in a new REDocumentDeclaration.
  */
 public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
  if (schemaFragment == null) {
   schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
""
  ));
  }
  return  new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
 }

 static java.lang.Class jaxbVersionClass;

 /**
  * Loading JAXBVersion here makes initialisation of this class fail with NoClassDefFoundError if
  * that class cannot be found.
  */
 public final static java.lang.Class version = (jaxbVersionClass == null ? (jaxbVersionClass = loadClass("com.elbedor.portalnode.administration.impl.JAXBVersion")):jaxbVersionClass);

 private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
  return (administrationSectionClass == null ? (administrationSectionClass = loadClass("com.elbedor.portalnode.administration.AdministrationSection")):administrationSectionClass);
 }

 /**
 * RelaxNG model fragment. Caches the schema fragment. <code>null</code> if not yet computed.
 * 
 */
 private static com.sun.msv.grammar.Grammar schemaFragment;

 static java.lang.Class administrationSectionClass;

 static java.lang.Class loadClass(java.lang.String className) {
  try {
   return java.lang.Class.forName(className);
  } catch (ClassNotFoundException e) {
   throw new NoClassDefFoundError(e.getMessage());
  }

 }

 public class Unmarshaller extends com.elbedor.portalnode.administration.impl.runtime.AbstractUnmarshallingEventHandlerImpl {


  public Unmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context) {
   super(context, "----");
  }

  /**
   * Starts the machine at startState instead of the state the one-argument constructor leaves.
   */
  protected Unmarshaller(com.elbedor.portalnode.administration.impl.runtime.UnmarshallingContext context, int startState) {
   this(context);
   state = startState;
  }

  public java.lang.Object owner() {
   return AdministrationSectionImpl.this;
  }

  public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
   throws org.xml.sax.SAXException {
   // The do-while(false) lets break leave both switch and loop to reach the superclass call below,
   // while handled cases return first.
   do {
    switch (state) {
     case  0 :
      // Names are compared by reference, so a match requires the parser to pass interned strings.
      if (("administration-section" == ___local)&&("" == ___uri)) {
       context.pushAttributes(__atts, false);
       state = 1;
       return ;
      }
      break ;
     case  1 :
      // Both branches spawn the same handler with return state 2, so every element in state 1,
      // deployer or not, goes to the type's unmarshaller, built on this same object via the
      // outer-instance qualifier.
      if (("deployer" == ___local)&&("" == ___uri)) {
       spawnHandlerFromEnterElement((((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl) AdministrationSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
       return ;
      }
      spawnHandlerFromEnterElement((((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl) AdministrationSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
      return ;
     case  3 :
      // After the end tag, further events belong to the enclosing element, so control goes back to
      // the parent handler.
      revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
      return ;
    }
    break ;
   } while (false);
   super.enterElement(___uri, ___local, ___qname, __atts);
  }

  public void leaveElement(String ___uri, String ___local, String ___qname)
   throws org.xml.sax.SAXException {
   do {
    switch (state) {
     case  1 :
      // An end tag still in state 1, as for an element with no content, also goes to the type's
      // unmarshaller first.
      spawnHandlerFromLeaveElement((((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl) AdministrationSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
      return ;
     case  2 :
      if (("administration-section" == ___local)&&("" == ___uri)) {
       // Pops the attributes pushed in state 0, keeping push and pop balanced for this element.
       context.popAttributes();
       state = 3;
       return ;
      }
      break ;
     case  3 :
      revertToParentFromLeaveElement(___uri, ___local, ___qname);
      return ;
    }
    break ;
   } while (false);
   super.leaveElement(___uri, ___local, ___qname);
  }

  public void enterAttribute(String ___uri, String ___local, String ___qname)
   throws org.xml.sax.SAXException {
   do {
    switch (state) {
     case  1 :
      spawnHandlerFromEnterAttribute((((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl) AdministrationSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
      return ;
     case  3 :
      revertToParentFromEnterAttribute(___uri, ___local, ___qname);
      return ;
    }
    break ;
   } while (false);
   super.enterAttribute(___uri, ___local, ___qname);
  }

  public void leaveAttribute(String ___uri, String ___local, String ___qname)
   throws org.xml.sax.SAXException {
   do {
    switch (state) {
     case  1 :
      spawnHandlerFromLeaveAttribute((((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl) AdministrationSectionImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
      return ;
     case  3 :
      revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
      return ;
    }
    break ;
   } while (false);
   super.leaveAttribute(___uri, ___local, ___qname);
  }

  public void handleText(String value)
   throws org.xml.sax.SAXException {
   try {
    do {
     switch (state) {
      case  1 :
       spawnHandlerFromText((((com.elbedor.portalnode.administration.impl.JAXBadminSectionTypeImpl) AdministrationSectionImpl.this).new Unmarshaller(context)), 2, value);
       // After spawning, break leaves the loop and the method ends, with no superclass call as in
       // the element methods.
       break ;
      case  3 :
       revertToParentFromText(value);
       return ;
      // Text in states 0 and 2 is dropped without error.
      default:
       return ;
     }
     break ;
    } while (false);
   } catch (java.lang.RuntimeException e) {
    // A runtime failure while handling text goes, with the text, to handleUnexpectedTextException.
    handleUnexpectedTextException(value, e);
   }
  }

 }

}
