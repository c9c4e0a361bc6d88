/*
 * Binds an element that holds an optional defaultaction attribute and a sequence of nodeaction
 * child elements, each of which becomes a DatasourceTreeNodeActionImpl. The child list and the
 * attribute string are shared by the accessors, the three serialize methods and the inner
 * Unmarshaller, which fills them as SAX events drive its numbered states. Serialization writes the
 * attribute in serializeAttributes and each child element in serializeBody. The list is created
 * lazily, so a null list means no nodeaction has been added yet.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeAction;
import com.elbedor.portalnode.genericmodules.object.jaxb.DatasourceTreeNodeActions;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DatasourceTreeNodeActionsImpl implements DatasourceTreeNodeActions, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

  /**
   * Created lazily by _getNodeActions; isSetNodeActions reports its modified flag rather than its
   * size.
   */
  protected ListImpl _NodeActions;
  /**
   * Null means the defaultaction attribute is absent, and serializeAttributes then writes no
   * attribute.
   */
  protected java.lang.String _DefaultAction;
  /**
   * Ties this class to JAXBVersion, which carries the version string.
   */
  public final static java.lang.Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;

  private static java.lang.Class PRIMARY_INTERFACE_CLASS() {
    return DatasourceTreeNodeActions.class;
  }

  /**
   * Creates the list on first use, so readers can treat null as empty without allocating;
   * setNodeActions and the unmarshaller add entries through here.
   */
  protected ListImpl _getNodeActions() {
    if (_NodeActions == null) {
      _NodeActions = new ListImpl(new ArrayList());
    }
    return _NodeActions;
  }

  /**
   * Copies the entries into a typed array of the list's size; with no list yet it returns an empty
   * array rather than null.
   */
  public DatasourceTreeNodeAction[] getNodeActions() {
    if (_NodeActions == null) {
      return new DatasourceTreeNodeAction[ 0 ] ;
    }
    return ((DatasourceTreeNodeAction[] ) (DatasourceTreeNodeAction[] ) _NodeActions.toArray(new DatasourceTreeNodeAction[ _NodeActions.size() ] ));
  }

  /**
   * With no list, every index throws IndexOutOfBoundsException, the same as an empty list would.
   */
  public DatasourceTreeNodeAction getNodeActions(int idx) {
    if (_NodeActions == null) {
      throw new IndexOutOfBoundsException();
    }
    return ((DatasourceTreeNodeAction) _NodeActions.get(idx));
  }

  public int getNodeActionsLength() {
    if (_NodeActions == null) {
      return 0;
    }
    return _NodeActions.size();
  }

  /**
   * Replaces the whole content: it clears first, then adds in array order. A null array throws at
   * values.length after the old entries are already cleared.
   */
  public void setNodeActions(DatasourceTreeNodeAction[] values) {
    _getNodeActions().clear();
    int len = values.length;
    for (int i = 0;i<len; i ++ ) {
      _NodeActions.add(values[i]);
    }
  }

  /**
   * Returns the entry that was replaced at idx.
   */
  public DatasourceTreeNodeAction setNodeActions(int idx, DatasourceTreeNodeAction value) {
    return ((DatasourceTreeNodeAction) _NodeActions.set(idx, value));
  }

  public boolean isSetNodeActions() {
    // Reports ListImpl's modified flag rather than emptiness; unsetNodeActions clears both the
    // entries and that flag.
    return  _NodeActions == null? false : _NodeActions.isModified() ;
  }

  public void unsetNodeActions() {
    if (_NodeActions!= null) {
      _NodeActions.clear();
      _NodeActions.setModified(false);
    }
  }

  public java.lang.String getDefaultAction() {
    return _DefaultAction;
  }

  public void setDefaultAction(java.lang.String value) {
    _DefaultAction = value;
  }

  public boolean isSetDefaultAction() {
    return null!= _DefaultAction;
  }

  public void unsetDefaultAction() {
    _DefaultAction = null;
  }

  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
    return new Unmarshaller(context);
  }

  /**
   * Writes one nodeaction element per entry. For each entry the child supplies namespace URIs,
   * then attributes, then body, with endNamespaceDecls and endAttributes between the phases. idx_0
   * and idx_1 are throwaway copies, so only the last call advances idx0. With three entries the
   * loop handles idx0 values 0, 1 and 2 and stops at 3.
   */
  public void serializeBody(XMLSerializer context)
      throws org.xml.sax.SAXException {
    int idx0 = 0;
    int len0 = _NodeActions == null? 0 : _NodeActions.size();
    while (idx0 != len0) {
      context.startElement("", "nodeaction");
      int idx_0 = idx0;
      context.childAsURIs(((JAXBObject) _NodeActions.get(idx_0++)), "NodeActions");
      context.endNamespaceDecls();
      int idx_1 = idx0;
      context.childAsAttributes(((JAXBObject) _NodeActions.get(idx_1++)), "NodeActions");
      context.endAttributes();
      context.childAsBody(((JAXBObject) _NodeActions.get(idx0++)), "NodeActions");
      context.endElement();
    }
  }

  /**
   * Of this element's own data, only defaultaction is an attribute; the child attributes are
   * written inside serializeBody.
   */
  public void serializeAttributes(XMLSerializer context)
      throws org.xml.sax.SAXException {
    int idx0 = 0;
    int len0 = _NodeActions == null? 0 : _NodeActions.size();
    if (null!= _DefaultAction) {
      context.startAttribute("", "defaultaction");
      try {
        context.text(_DefaultAction, "DefaultAction");
      } catch (java.lang.Exception e) {
        // A print conversion failure goes to the runtime Util handler, and endAttribute still runs
        // afterwards unless that handler throws.
        com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util.handlePrintConversionException(this, e, context);
      }
      context.endAttribute();
    }
    while (idx0 != len0) {
      idx0 += 1;
    }
  }

  /**
   * Adds no namespace URIs of its own; each child's URIs are written per element in serializeBody.
   */
  public void serializeURIs(XMLSerializer context)
      throws org.xml.sax.SAXException {
    int idx0 = 0;
    int len0 = _NodeActions == null? 0 : _NodeActions.size();
    while (idx0 != len0) {
      idx0 += 1;
    }
  }

  public Class getPrimaryInterface() {
    return DatasourceTreeNodeActions.class;
  }

  /**
   * Shared by all instances and built on the first createRawValidator call.
   */
  private static com.sun.msv.grammar.Grammar schemaFragment = null;

  /**
   * Returns a new validator on each call, built over the cached grammar.
   */
  public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
    if (schemaFragment == null) {
      schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
    }
    return  new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
  }

  /**
   * States: 0 before the attributes are read, 1 and 2 inside defaultaction before and after its
   * text, 3 ready for the first nodeaction, 4 inside a nodeaction start tag waiting for its id, 5
   * after the child returns, and 6 between or after nodeaction elements. Events that no state
   * matches fall through to the superclass handlers.
   */
  public class Unmarshaller
    extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
  {


    public Unmarshaller(UnmarshallingContext context) {
      super(context, "-------");
    }

    /**
     * Lets a caller resume in a given state instead of starting at 0.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState) {
      this(context);
      state = startState;
    }

    public Object owner() {
      return DatasourceTreeNodeActionsImpl.this;
    }

    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
        throws SAXException {
      // continue re-runs the switch after a state change, so the same event is tried again. For
      // example, an element seen in state 0 moves the handler to 3, and in state 3 a nodeaction
      // element pushes its attributes and moves to 4.
      while (true) {
        int attIdx;
        switch (state) {
          case  0:
            attIdx = context.getAttribute("", "defaultaction");
            if (attIdx >= 0) {
              java.lang.String v = context.eatAttribute(attIdx);
              eatText1(v);
              state = 3;
              continue;
            }
            state = 3;
            continue;
          case  3:
            // == compares references, so a match needs the URI and local name to be the same
            // String instances as these literals.
            if ((("nodeaction" == ___local) && ("" == ___uri))) {
              context.pushAttributes(__atts, false);
              state = 4;
              return ;
            }
            // Any element other than nodeaction moves the handler to 6, which hands the event back
            // to the parent.
            state = 6;
            continue;
          case  4:
            // After consumeAttribute, the event goes to the context's current handler rather than
            // being handled here, so the child that reads the id receives it.
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0) {
              context.consumeAttribute(attIdx);
              context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
              return ;
            }
            break;
          case  6:
            if ((("nodeaction" == ___local) && ("" == ___uri))) {
              context.pushAttributes(__atts, false);
              state = 4;
              return ;
            }
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            return ;
          default:
            break;
        }
        super.enterElement(___uri, ___local, ___qname, __atts);
        return ;
      }
    }

    /**
     * Collapses whitespace, turning runs into single spaces and trimming the ends, before storing
     * the value. A conversion failure goes to handleParseConversionException.
     */
    private void eatText1(java.lang.String value)
        throws SAXException
    {
      try {
        DatasourceTreeNodeActionsImpl.this._DefaultAction = WhiteSpaceProcessor.collapse(value);
      } catch (java.lang.Exception e) {
        handleParseConversionException(e);
      }
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
        throws SAXException {
      while (true) {
        int attIdx;
        switch (state) {
          case  0:
            attIdx = context.getAttribute("", "defaultaction");
            if (attIdx >= 0) {
              java.lang.String v = context.eatAttribute(attIdx);
              eatText1(v);
              state = 3;
              continue;
            }
            state = 3;
            continue;
          case  3:
            // Ending the element before any nodeaction is seen is allowed; state 6 then reverts to
            // the parent.
            state = 6;
            continue;
          case  4:
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0) {
              context.consumeAttribute(attIdx);
              context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
              return ;
            }
            break;
          case  5:
            // The child has finished. The end tag of nodeaction pops the attributes pushed on
            // entry and moves to 6, where another nodeaction may follow.
            if ((("nodeaction" == ___local) && ("" == ___uri))) {
              context.popAttributes();
              state = 6;
              return ;
            }
            break;
          case  6:
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
            return ;
          default:
            break;
        }
        super.leaveElement(___uri, ___local, ___qname);
        return ;
      }
    }

    public void enterAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException {
      while (true) {
        switch (state) {
          case  0:
            // In state 0 only defaultaction is taken; any other attribute moves the handler to 3
            // and then on to 6.
            if ((("defaultaction" == ___local) && ("" == ___uri))) {
              state = 1;
              return ;
            }
            state = 3;
            continue;
          case  3:
            state = 6;
            continue;
          case  4:
            if ((("id" == ___local) && ("" == ___uri))) {
              // The child is spawned with 5 as the state to return to. It is added to the list as
              // soon as it is created, so the list keeps document order.
              DatasourceTreeNodeActionsImpl.this._getNodeActions().add(((DatasourceTreeNodeActionImpl) spawnChildFromEnterAttribute(com.elbedor.portalnode.genericmodules.object.jaxb.impl.DatasourceTreeNodeActionImpl.class, 5, ___uri, ___local, ___qname)));
              return ;
            }
            break;
          case  6:
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            return ;
          default:
            break;
        }
        super.enterAttribute(___uri, ___local, ___qname);
        return ;
      }
    }

    public void leaveAttribute(String ___uri, String ___local, String ___qname)
        throws SAXException {
      while (true) {
        int attIdx;
        switch (state) {
          case  0:
            attIdx = context.getAttribute("", "defaultaction");
            if (attIdx >= 0) {
              java.lang.String v = context.eatAttribute(attIdx);
              eatText1(v);
              state = 3;
              continue;
            }
            state = 3;
            continue;
          case  2:
            // In state 2 the handler waits for the end of defaultaction, whose text was already
            // taken in handleText.
            if ((("defaultaction" == ___local) && ("" == ___uri))) {
              state = 3;
              return ;
            }
            break;
          case  3:
            state = 6;
            continue;
          case  4:
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0) {
              context.consumeAttribute(attIdx);
              context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
              return ;
            }
            break;
          case  6:
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            return ;
          default:
            break;
        }
        super.leaveAttribute(___uri, ___local, ___qname);
        return ;
      }
    }

    public void handleText(String value)
        throws SAXException {
      try {
        while (true) {
          int attIdx;
          switch (state) {
            case  0:
              attIdx = context.getAttribute("", "defaultaction");
              if (attIdx >= 0) {
                java.lang.String v = context.eatAttribute(attIdx);
                eatText1(v);
                state = 3;
                continue;
              }
              state = 3;
              continue;
            case  1:
              // Text in state 1 is the value of the defaultaction attribute.
              eatText1(value);
              state = 2;
              return ;
            case  3:
              state = 6;
              continue;
            case  4:
              attIdx = context.getAttribute("", "id");
              if (attIdx >= 0) {
                context.consumeAttribute(attIdx);
                context.getCurrentHandler().text(value);
                return ;
              }
              // Text in state 4 with no id attribute is ignored.
              return ;
            case  6:
              revertToParentFromText(value);
              return ;
            default:
              return ;
          }
        }
      } catch (java.lang.RuntimeException e) {
        // Any RuntimeException from these transitions goes to handleUnexpectedTextException, along
        // with the text being handled.
        handleUnexpectedTextException(value, e);
      }
    }

  }

}
