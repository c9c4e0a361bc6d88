/*
 * Holds a portlet preferences block as an object and converts it to and from XML in the
 * portlet-app 2.0 namespace. It keeps a lazily created list of preference children, an optional
 * preferences-validator text and an optional id attribute. Writing is split across serializeURIs,
 * serializeAttributes and serializeBody, which the XMLSerializer calls so that the id goes on the
 * start tag and the preference and validator elements form the body. Reading goes through the
 * inner Unmarshaller, a state machine whose SAX-style callbacks write straight into the enclosing
 * instance's fields and append PreferenceTypeImpl children as their elements begin.
 */
package com.elbedor.portalnode.portlet.jaxb.impl;

import com.elbedor.portalnode.portlet.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.portlet.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class PortletPreferencesTypeImpl implements com.elbedor.portalnode.portlet.jaxb.PortletPreferencesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{
  /**
   * Backing list for preference children; stays null until first accessed, and holds
   * PreferenceTypeImpl objects when filled by unmarshalling.
   */
  protected ListImpl _Preference;
  protected String _PreferencesValidator;
  protected String _Id;
  public final static Class version = JAXBVersion.class;
  private static Grammar schemaFragment;

  private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
    return com.elbedor.portalnode.portlet.jaxb.PortletPreferencesType.class;
  }

  /**
   * Creates the list on first call so callers of the getter always get a list; the serializers
   * check the field for null instead, so writing does not allocate one.
   */
  protected ListImpl _getPreference() {
    if (_Preference == null) {
      _Preference = new ListImpl(new ArrayList());
    }
    return _Preference;
  }

  public List getPreference() {
    return _getPreference();
  }

  /**
   * A list that exists but was never changed counts as unset, so merely calling getPreference does
   * not make the property set.
   */
  public boolean isSetPreference() {
    return (_Preference == null)?false:_Preference.isModified();
  }

  /**
   * Clears the contents and resets the modified flag so isSetPreference returns false again; does
   * nothing when the list was never created.
   */
  public void unsetPreference() {
    if (_Preference!= null) {
      _Preference.clear();
      _Preference.setModified(false);
    }
  }

  public String getPreferencesValidator() {
    return _PreferencesValidator;
  }

  public void setPreferencesValidator(String value) {
    _PreferencesValidator = value;
  }

  public boolean isSetPreferencesValidator() {
    return (_PreferencesValidator!= null);
  }

  public void unsetPreferencesValidator() {
    _PreferencesValidator = null;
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

  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new PortletPreferencesTypeImpl.Unmarshaller(context);
  }

  /**
   * Writes each preference as its own element, then the validator element only when it is
   * non-null; with an empty or absent list only the validator can appear.
   */
  public void serializeBody(XMLSerializer context)
      throws SAXException
  {
    int idx = 0;
    int len = ((_Preference == null)? 0 :_Preference.size());
    while (idx!= len) {
      context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "preference");
      // Each child is fetched three times, for namespace URIs, attributes and body; idx_1 and
      // idx_2 are incremented but discarded, so only the body call advances idx, e.g. with two
      // preferences idx goes 0 to 1 to 2 and the loop stops at len.
      int idx_1 = idx;
      context.childAsURIs(((JAXBObject) _Preference.get(idx_1++)), "Preference");
      context.endNamespaceDecls();
      int idx_2 = idx;
      context.childAsAttributes(((JAXBObject) _Preference.get(idx_2++)), "Preference");
      context.endAttributes();
      context.childAsBody(((JAXBObject) _Preference.get(idx++)), "Preference");
      context.endElement();
    }
    if (_PreferencesValidator!= null) {
      context.startElement("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd", "preferences-validator");
      context.endNamespaceDecls();
      context.endAttributes();
      try {
        context.text(_PreferencesValidator, "PreferencesValidator");
      } catch (Exception e) {
        // Conversion failures are passed to Util with this object and the context rather than
        // thrown from here.
        Util.handlePrintConversionException(this, e, context);
      }
      context.endElement();
    }
  }

  public void serializeAttributes(XMLSerializer context)
      throws SAXException
  {
    int idx = 0;
    int len = ((_Preference == null)? 0 :_Preference.size());
    // The id is written as an unqualified attribute, and only when non-null.
    if (_Id!= null) {
      context.startAttribute("", "id");
      try {
        context.text(_Id, "Id");
      } catch (Exception e) {
        Util.handlePrintConversionException(this, e, context);
      }
      context.endAttribute();
    }
    while (idx!= len) {
      idx += 1;
    }
  }

  public void serializeURIs(XMLSerializer context)
      throws SAXException
  {
    int idx = 0;
    int len = ((_Preference == null)? 0 :_Preference.size());
    while (idx!= len) {
      idx += 1;
    }
  }

  public java.lang.Class getPrimaryInterface() {
    return(com.elbedor.portalnode.portlet.jaxb.PortletPreferencesType.class);
  }

  public DocumentDeclaration createRawValidator() {
    // The grammar is a static shared by all instances and deserialized only on the first call;
    // each call still returns a new declaration wrapping it.
    if (schemaFragment == null) {
      schemaFragment = SchemaDeserializer.deserialize("");
    }
    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
  }

  /**
   * Maps parser events to fields using an integer state: 0 start, 1 inside the id attribute, 2
   * after its text, 3 before preferences, 4 inside a preference start tag, 5 waiting for that
   * preference to end, 6 after a preference, 7 inside preferences-validator awaiting text, 8
   * awaiting its end tag, 9 finished.
   */
  public class Unmarshaller
      extends AbstractUnmarshallingEventHandlerImpl
  {


    public Unmarshaller(UnmarshallingContext context) {
      super(context, "----------");
    }

    /**
     * Lets a caller start the handler in a given state instead of 0.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState) {
      this(context);
      state = startState;
    }

    public Object owner() {
      return(PortletPreferencesTypeImpl.this);
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException
    {
      int attIdx;
      // Each case either consumes the event and returns, or moves to another state and continues
      // so the same event is examined again; a break drops out to the superclass handling.
      while (true) {
        switch (state) {
          case  0:
            // The id is read from the context's attribute stack when present, so an element event
            // that arrives first still records it before moving on.
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              eatText1(v);
              state = 3;
              continue;
            } else {
              state = 3;
              continue;
            }
          case  3:
            // Names are compared with ==, so a match needs the caller to pass the same interned
            // string instances as these literals.
            if (("preference" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
              context.pushAttributes(__atts, false);
              state = 4;
              return;
            } else {
              state = 6;
              continue;
            }
          case  4:
            // An id on the preference element belongs to the child object, so it is consumed and
            // the event is handed to the handler the context reports as current.
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0) {
              context.consumeAttribute(attIdx);
              context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
              return;
            } else {
              if (("name" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                // The child is added to the list as soon as it is spawned and filled in
                // afterwards; this handler resumes in state 5 when control comes back.
                _getPreference().add(((PreferenceTypeImpl)spawnChildFromEnterElement((PreferenceTypeImpl.class),  5, ___uri, ___local, ___qname, __atts)));
                return;
              } else {
                break;
              }
            }
          case  6:
            // Preferences repeat by returning to state 4; otherwise an optional
            // preferences-validator may follow, and anything else ends this object in state 9 and
            // is replayed to the parent.
            if (("preference" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
              context.pushAttributes(__atts, false);
              state = 4;
              return;
            } else {
              if (("preferences-validator" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
                context.pushAttributes(__atts, true);
                state = 7;
                return;
              } else {
                state = 9;
                continue;
              }
            }
          case  9:
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            return;
        }
        break;
      }
      super.enterElement(___uri, ___local, ___qname, __atts);
    }

    private void eatText1(String value)
        throws SAXException
    {
      try {
        // Collapsing turns runs of whitespace into single spaces and trims the ends, so " a \n b "
        // is stored as "a b".
        PortletPreferencesTypeImpl.this._Id = ((String) WhiteSpaceProcessor.collapse(value));
      } catch (Exception e) {
        handleParseConversionException(e);
      }
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
      int attIdx;
      while (true) {
        switch (state) {
          case  8:
            // The end of preferences-validator pops the attributes pushed when that element began.
            if (("preferences-validator" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
              context.popAttributes();
              state = 9;
              return;
            } else {
              break;
            }
          case  0:
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              eatText1(v);
              state = 3;
              continue;
            } else {
              state = 3;
              continue;
            }
          case  3:
            // An end tag in states 3 or 6 means the optional parts are absent, so the machine
            // steps through to 9 and returns the event to the parent.
            state = 6;
            continue;
          case  6:
            state = 9;
            continue;
          case  4:
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0) {
              context.consumeAttribute(attIdx);
              context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
              return;
            } else {
              break;
            }
          case  9:
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
            return;
          case  5:
            // The end tag of a preference pops its attributes and allows another preference or the
            // validator to follow.
            if (("preference" == ___local)&&("http://java.sun.com/xml/ns/portlet/portlet-app_2_0.xsd" == ___uri)) {
              context.popAttributes();
              state = 6;
              return;
            } else {
              break;
            }
        }
        break;
      }
      super.leaveElement(___uri, ___local, ___qname);
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
      while (true) {
        switch (state) {
          case  4:
            // An id attribute seen in state 4 spawns the PreferenceTypeImpl child, which then
            // handles that attribute itself.
            if (("id" == ___local)&&("" == ___uri)) {
              _getPreference().add(((PreferenceTypeImpl)spawnChildFromEnterAttribute((PreferenceTypeImpl.class),  5, ___uri, ___local, ___qname)));
              return;
            } else {
              break;
            }
          case  3:
            state = 6;
            continue;
          case  6:
            state = 9;
            continue;
          case  0:
            // This object's own id moves to state 1 so the following text event is stored by
            // eatText1.
            if (("id" == ___local)&&("" == ___uri)) {
              state = 1;
              return;
            } else {
              state = 3;
              continue;
            }
          case  9:
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            return;
        }
        break;
      }
      super.enterAttribute(___uri, ___local, ___qname);
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException
    {
      int attIdx;
      while (true) {
        switch (state) {
          case  3:
            state = 6;
            continue;
          case  6:
            state = 9;
            continue;
          case  4:
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0) {
              context.consumeAttribute(attIdx);
              context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
              return;
            } else {
              break;
            }
          case  2:
            // Closing the id attribute moves on to the preference content.
            if (("id" == ___local)&&("" == ___uri)) {
              state = 3;
              return;
            } else {
              break;
            }
          case  0:
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0) {
              String v = context.eatAttribute(attIdx);
              eatText1(v);
              state = 3;
              continue;
            } else {
              state = 3;
              continue;
            }
          case  9:
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            return;
        }
        break;
      }
      super.leaveAttribute(___uri, ___local, ___qname);
    }

    public void handleText(String value)
        throws SAXException
    {
      try {
        while (true) {
          switch (state) {
            case  7:
              // Validator text is stored and the machine then waits for the closing tag in state
              // 8.
              eatText2(value);
              state = 8;
              return;
            case  0:
              int attIdx = context.getAttribute("", "id");
              if (attIdx >= 0) {
                String v = context.eatAttribute(attIdx);
                eatText1(v);
                state = 3;
                continue;
              } else {
                state = 3;
                continue;
              }
            case  3:
              state = 6;
              continue;
            case  6:
              state = 9;
              continue;
            case  4:
              int attIdx_1 = context.getAttribute("", "id");
              if (attIdx_1 >= 0) {
                context.consumeAttribute(attIdx_1);
                context.getCurrentHandler().text(value);
                return;
              } else {
                // Text inside a preference start tag with no id attribute left is dropped here.
                return;
              }
            case  9:
              revertToParentFromText(value);
              return;
            case  1:
              // Text of the object's own id attribute goes to eatText1; leaveAttribute then
              // completes the step from state 2 to 3.
              eatText1(value);
              state = 2;
              return;
          }
          break;
        }
      } catch (RuntimeException e) {
        // Runtime failures while handling text go to the superclass handler together with the text
        // that caused them.
        handleUnexpectedTextException(value, e);
      }
    }

    private void eatText2(String value)
        throws SAXException
    {
      try {
        // Applies the same whitespace collapse as eatText1, here to the validator text.
        PortletPreferencesTypeImpl.this._PreferencesValidator = ((String) WhiteSpaceProcessor.collapse(value));
      } catch (Exception e) {
        handleParseConversionException(e);
      }
    }

  }

}
