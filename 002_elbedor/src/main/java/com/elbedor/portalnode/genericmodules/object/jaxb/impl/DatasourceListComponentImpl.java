/*
 * Holds one data-list component's class name, id and settings object, and reads and writes it as
 * XML. Reading runs through the inner Unmarshaller, a state machine fed by events from an
 * UnmarshallingContext. It first takes the optional "class" and "id" attributes into
 * _ComponentClass and _Id, then hands all remaining content to a DSListSettings child, and last
 * returns control to the parent handler. Writing emits the two attributes when they are set and
 * passes body, attribute and namespace output on to the settings object. createRawValidator gives
 * a schema grammar for validation and keeps it in a static field.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.JAXBDSListCompSettings;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.elbedor.portalnode.genericmodules.plugins.form.component.datasourcelist.DSListSettings;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Each property is kept in a plain field, and null means "unset", so the isSet and unset methods
 * below only test or clear that field.
 */
public class DatasourceListComponentImpl implements DatasourceListComponent, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
  
  /**
   * Text of the "class" attribute, stored after whitespace collapsing, or null when the attribute
   * was absent.
   */
  protected String _ComponentClass;
  /**
   * Child settings content; unmarshalling always fills it with a DSListSettings instance.
   */
  protected JAXBDSListCompSettings _Settings;
  /**
   * Text of the "id" attribute, whitespace-collapsed like _ComponentClass, or null when absent.
   */
  protected String _Id;
  public final static java.lang.Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;
  /**
   * Grammar built by the first createRawValidator call that finds it null, then reused by every
   * later validator on any instance.
   */
  private static Grammar schemaFragment;
  
  public java.lang.Class getPrimaryInterface() {
    return (com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceListComponent.class);
  }

  
  // Access methods for fields
  
  public String getComponentClass() {
    return _ComponentClass;
  }
  
  public void setComponentClass(String value) {
    _ComponentClass = value;
  }
  
  /**
   * Passing null to setComponentClass leaves this false, exactly as unsetComponentClass does; the
   * same holds for the other two properties.
   */
  public boolean isSetComponentClass() {
    return (_ComponentClass!= null);
  }
  
  public void unsetComponentClass() {
    _ComponentClass = null;
  }
  
  public JAXBDSListCompSettings getSettings() {
    return _Settings;
  }
  
  public void setSettings(JAXBDSListCompSettings value) {
    _Settings = value;
  }
  
  public boolean isSetSettings() {
    return (_Settings!= null);
  }
  
  public void unsetSettings() {
    _Settings = null;
  }
  
  public String getId() {
    return _Id;
  }
  
  public void setId(String value) {
    _Id = value;
  }
  
  public boolean isSetId() {
    return (_Id!= null);
  }
  
  public void unsetId() {
    _Id = null;
  }

  
  // Methods for unmarshalling
  
  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    
    // Being an inner class, the handler writes this instance's fields directly, so one handler
    // fills exactly one object.
    return new com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceListComponentImpl.Unmarshaller(context);

  }
  
  /**
   * States are 0 = look for "class", 1 = inside "class" awaiting text, 2 = "class" text read, 3 =
   * look for "id", 4 = inside "id" awaiting text, 5 = "id" text read, 6 = settings content
   * expected, 7 = done. States 0 to 6 each advance only forward; from 6 every event spawns the
   * settings child and moves to 7.
   */
  public class Unmarshaller
    extends AbstractUnmarshallingEventHandlerImpl
  {
    
    
    public Unmarshaller(UnmarshallingContext context) {
      super(context, "--------");
    }
    
    /**
     * Lets a caller resume partway through, for example at 6 when the attributes were already
     * handled elsewhere.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState) {
      this(context);
      state = startState;
    }
    
    public java.lang.Object owner() {
      return DatasourceListComponentImpl.this;
    }
    
    /**
     * Example: for an element with class=" a  b " and id="x" whose first child is "label", state 0
     * stores "a b", state 3 stores "x", and state 6 spawns the settings child on "label", leaving
     * the state at 7.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
      throws SAXException
    {
      int attIdx;
      // Each "continue outer" replays the same event in the new state, so one event can step
      // through several states before it is consumed.
      outer:
      while (true) {
        switch (state) {
          case  0 :
            // A negative index means the attribute is absent, and the code goes on without setting
            // the field.
            attIdx = context.getAttribute("", "class");
            if (attIdx >= 0) {
              // Eating the attribute removes it from the context, so the settings child spawned
              // later does not see it again.
              final String v = context.eatAttribute(attIdx);
              eatText1(v);
              state = 3;
              continue outer;
            }
            state = 3;
            continue outer;
          case  7 :
            // This object is complete, so the element belongs to the parent, which gets the event
            // back.
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            return ;
          case  3 :
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0) {
              final String v = context.eatAttribute(attIdx);
              eatText2(v);
              state = 6;
              continue outer;
            }
            state = 6;
            continue outer;
          case  6 :
            // The names are compared by reference, so a match needs the context to pass interned
            // strings; each listed name and any other name take the same spawning path.
            if (("stickyselection"== ___local)&&("" == ___uri)) {
              // The child takes over the current event and later events until it finishes; the 7
              // given here is the state this handler holds once control comes back.
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("optional"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("label"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("idattribute"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("properties"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("visible"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("enabled"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("quicksearch"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("advancedsearch"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("datasource"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("paging"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("filterlabel"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("help"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("rule"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("filterrule"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("sortable"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("sortorder"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("sortby"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            if (("columns"== ___local)&&("" == ___uri)) {
              _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
              return ;
            }
            _Settings = ((DSListSettings) spawnChildFromEnterElement((DSListSettings.class),7, ___uri, ___local, ___qname, __atts));
            return ;
        }
        // States 1, 2, 4 and 5 sit inside an attribute, where a child element cannot be handled
        // here, so the base class deals with it.
        super.enterElement(___uri, ___local, ___qname, __atts);
        return ;
      }
    }
    
    public void leaveElement(String ___uri, String ___local, String ___qname)
      throws SAXException
    {
      int attIdx;
      outer:
      while (true) {
        switch (state) {
          case  0 :
            attIdx = context.getAttribute("", "class");
            if (attIdx >= 0) {
              final String v = context.eatAttribute(attIdx);
              eatText1(v);
              state = 3;
              continue outer;
            }
            state = 3;
            continue outer;
          case  7 :
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
            return ;
          case  6 :
            // An end tag in state 6, such as for a component with no child elements, still creates
            // a settings object from the leave event.
            _Settings = ((DSListSettings) spawnChildFromLeaveElement((DSListSettings.class),7, ___uri, ___local, ___qname));
            return ;
          case  3 :
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0) {
              final String v = context.eatAttribute(attIdx);
              eatText2(v);
              state = 6;
              continue outer;
            }
            state = 6;
            continue outer;
        }
        super.leaveElement(___uri, ___local, ___qname);
        return ;
      }
    }
    
    /**
     * This is the path taken when attributes arrive as separate events rather than being read from
     * the context by index.
     */
    public void enterAttribute(String ___uri, String ___local, String ___qname)
      throws SAXException
    {
      outer:
      while (true) {
        switch (state) {
          case  0 :
            if (("class"== ___local)&&("" == ___uri)) {
              state = 1;
              return ;
            }
            // In state 0, any attribute other than "class" means "class" is absent, so the event
            // is replayed as a possible "id".
            state = 3;
            continue outer;
          case  7 :
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            return ;
          case  3 :
            if (("id" == ___local)&&("" == ___uri)) {
              state = 4;
              return ;
            }
            state = 6;
            continue outer;
          case  6 :
            // An attribute that is neither "class" nor "id" belongs to the settings content.
            _Settings = ((DSListSettings) spawnChildFromEnterAttribute((DSListSettings.class),7, ___uri, ___local, ___qname));
            return ;
        }
        super.enterAttribute(___uri, ___local, ___qname);
        return ;
      }
    }
    
    public void leaveAttribute(String ___uri, String ___local, String ___qname)
      throws SAXException
    {
      int attIdx;
      outer:
      while (true) {
        switch (state) {
          case  0 :
            attIdx = context.getAttribute("", "class");
            if (attIdx >= 0) {
              final String v = context.eatAttribute(attIdx);
              eatText1(v);
              state = 3;
              continue outer;
            }
            state = 3;
            continue outer;
          case  7 :
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            return ;
          // State 5 closes only the "id" attribute; any other name breaks out to the base class
          // handler.
          case  5 :
            if (("id" == ___local)&&("" == ___uri)) {
              state = 6;
              return ;
            }
            break ;
          case  3 :
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0) {
              final String v = context.eatAttribute(attIdx);
              eatText2(v);
              state = 6;
              continue outer;
            }
            state = 6;
            continue outer;
          // State 2 closes only the "class" attribute, after which the handler looks for "id".
          case  2 :
            if (("class"== ___local)&&("" == ___uri)) {
              state = 3;
              return ;
            }
            break ;
          case  6 :
            _Settings = ((DSListSettings) spawnChildFromLeaveAttribute((DSListSettings.class),7, ___uri, ___local, ___qname));
            return ;
        }
        super.leaveAttribute(___uri, ___local, ___qname);
        return ;
      }
    }
    
    public void handleText(String value)
      throws SAXException
    {
      int attIdx;
      try {
        outer:
        while (true) {
          switch (state) {
            case  0 :
              attIdx = context.getAttribute("", "class");
              if (attIdx >= 0) {
                final String v = context.eatAttribute(attIdx);
                eatText1(v);
                state = 3;
                continue outer;
              }
              state = 3;
              continue outer;
            case  7 :
              revertToParentFromText(value);
              return ;
            // Text inside the "class" attribute is stored at once, and the state then waits for
            // leaveAttribute in state 2.
            case  1 :
              eatText1(value);
              state = 2;
              return ;
            case  3 :
              attIdx = context.getAttribute("", "id");
              if (attIdx >= 0) {
                final String v = context.eatAttribute(attIdx);
                eatText2(v);
                state = 6;
                continue outer;
              }
              state = 6;
              continue outer;
            // Text inside the "id" attribute is stored the same way, and the state then waits in
            // state 5.
            case  4 :
              eatText2(value);
              state = 5;
              return ;
            case  6 :
              _Settings = ((DSListSettings) spawnChildFromText((DSListSettings.class),7, value));
              return ;
          }
          // In states 2 and 5, text between the attribute's value and its close is dropped without
          // any effect.
          return ;
        }
      } catch (RuntimeException e) {
        handleUnexpectedTextException(value, e);
      }
    }
    
    /**
     * WhiteSpaceProcessor.collapse turns tabs and newlines into spaces, joins runs of spaces and
     * trims the ends, so " a \n b " becomes "a b"; conversion failures go to
     * handleParseConversionException instead of propagating directly.
     */
    private void eatText1(final String value)
      throws SAXException
    {
      try {
        _ComponentClass = WhiteSpaceProcessor.collapse(value);
      } catch (Exception e) {
        handleParseConversionException(e);
      }
    }
    
    /**
     * Same collapsing and error handling as eatText1, but the result goes to _Id.
     */
    private void eatText2(final String value)
      throws SAXException
    {
      try {
        _Id = WhiteSpaceProcessor.collapse(value);
      } catch (Exception e) {
        handleParseConversionException(e);
      }
    }
    
  }
  
  // Methods for serializing
  
  public void serializeBody(XMLSerializer context)
    throws SAXException
  {
    // The cast needs _Settings to implement JAXBObject; the label names the property for the
    // serializer's messages.
    context.childAsBody(((JAXBObject) _Settings), "Settings");
  }
  
  /**
   * Attributes are written in the order "class", "id", then whatever the settings object adds, and
   * each of the first two is left out when its field is null.
   */
  public void serializeAttributes(XMLSerializer context)
    throws SAXException
  {
    if (_ComponentClass != null) {
      context.startAttribute("", "class");
      try {
        context.text(_ComponentClass, "ComponentClass");
      } catch (Exception e) {
        // A failure while printing the value is reported through Util against this object, and the
        // attribute is still closed below.
        Util.handlePrintConversionException(this, e, context);
      }
      context.endAttribute();
    }
    if (_Id != null) {
      context.startAttribute("", "id");
      try {
        context.text(_Id, "Id");
      } catch (Exception e) {
        Util.handlePrintConversionException(this, e, context);
      }
      context.endAttribute();
    }
    // Settings attributes go onto the same element, because the settings content has no wrapper
    // element of its own.
    context.childAsAttributes(((JAXBObject) _Settings), "Settings");
  }
  
  public void serializeURIs(XMLSerializer context)
    throws SAXException
  {
    // Namespace URIs come only from the settings child, since both attributes here use the empty
    // namespace.
    context.childAsURIs(((JAXBObject) _Settings), "Settings");
  }
  
  /**
   * The grammar is cached but the REDocumentDeclaration is new on each call, so validators hold no
   * shared verification state.
   */
  public DocumentDeclaration createRawValidator() {
    if (schemaFragment == null) {
      schemaFragment = SchemaDeserializer.deserialize("");
    }
    return new REDocumentDeclaration(schemaFragment);
  }
  
  /**
   * Gives the same interface class as getPrimaryInterface, but as a private static method.
   */
  private final static Class PRIMARY_INTERFACE_CLASS() {
    return DatasourceListComponent.class;
  }
  
}
