/*
 * Maps the XML element "labelcomponent" (no namespace) onto the label-component model that the
 * superclass provides, in both directions. Writing wraps the superclass's URIs, attributes and
 * body in this element's start and end tags. Reading goes through the inner Unmarshaller, a state
 * machine: state 0 waits for the start tag, state 1 hands all content to a superclass
 * unmarshaller, state 2 waits for the matching end tag, and state 3 returns control to the parent
 * handler. createRawValidator builds one schema grammar, keeps it in a static field, and reuses it
 * on later calls.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.generator.LabelComponentGenerator;
import com.elbedor.portalnode.genericmodules.object.jaxb.AnyComponentLabelcomponent;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * The serializing and unmarshalling behaviour comes from the superclass; this class only adds the
 * enclosing element, its name and the parsing states around it.
 */
public class AnyComponentLabelcomponentImpl extends LabelComponentGenerator
        implements AnyComponentLabelcomponent, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable,
        ValidatableObject
{

  public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);
  /**
   * Starts as null and is filled by the first call to createRawValidator; later calls read it
   * again and do not rebuild it.
   */
  private static com.sun.msv.grammar.Grammar schemaFragment;

  private final static Class PRIMARY_INTERFACE_CLASS()
  {
    return (AnyComponentLabelcomponent.class);
  }

  /**
   * The empty string means the element has no namespace, which matches the "" URI checks the
   * Unmarshaller makes.
   */
  public String ____jaxb_ri____getNamespaceURI()
  {
    return "";
  }

  public String ____jaxb_ri____getLocalName()
  {
    return "labelcomponent";
  }

  /**
   * Each call returns a new handler whose owner is this instance, so parsed content fills this
   * object.
   */
  public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
  {
    return new AnyComponentLabelcomponentImpl.Unmarshaller(context);
  }

  /**
   * The serializer needs this order: start tag, namespace declarations, end of declarations,
   * attributes, end of attributes, body, end tag. Calling a step out of order would break the
   * output.
   */
  public void serializeBody(XMLSerializer context) throws SAXException
  {
    final XMLSerializer target = context;
    target.startElement("", "labelcomponent");
    super.serializeURIs(context);
    target.endNamespaceDecls();
    super.serializeAttributes(context);
    target.endAttributes();
    super.serializeBody(context);
    target.endElement();
  }

  /**
   * Left empty because serializeBody writes the superclass attributes itself, inside this
   * element's own start tag. A caller that asks only for attributes gets nothing and must
   * serialize the whole element.
   */
  public void serializeAttributes(XMLSerializer context) throws SAXException
  {
  }

  public void serializeURIs(XMLSerializer context) throws SAXException
  {
  }

  public Class getPrimaryInterface()
  {
    return (AnyComponentLabelcomponent.class);
  }

  /**
   * Each call wraps the shared grammar in a new declaration, so validators do not share
   * verification state.
   */
  public DocumentDeclaration createRawValidator()
  {
    // A null check is what makes the grammar load once, on the first call.
    if (schemaFragment == null)
    {
      schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
              ""
              );
    }
    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
  }

  /**
   * Its state field moves through 0 → 1 → 2 → 3; each event method reads it to decide whether to
   * consume, delegate or revert.
   */
  public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
  {


    public Unmarshaller(UnmarshallingContext context)
    {
      super(context, "----");
    }

    /**
     * The state is set after the public constructor runs, so an unmarshaller can resume partway
     * through the element.
     */
    protected Unmarshaller(UnmarshallingContext context, int startState)
    {
      this(context);
      state = startState;
    }

    public Object owner()
    {
      return (AnyComponentLabelcomponentImpl.this);
    }

    /**
     * A start tag seen in state 2 matches no case and goes to the superclass handler.
     */
    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
    {
      int attIdx;
      switch (state)
      {
        case 0:
          // The names are compared with ==, which matches only when the parser passes the same
          // interned string instances as these literals.
          if (("labelcomponent" == ___local) && ("" == ___uri))
          {
            // The pushed attributes stay available to the nested handler until the matching
            // popAttributes on the end tag.
            context.pushAttributes(__atts, false);
            state = 1;
            return;
          }
          break;
        case 3:
          revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
          return;
        // When a class or id attribute is still waiting, it is consumed first. The same start tag
        // is then passed to whatever handler is current, so the attribute is handled before the
        // child element.
        case 1:
          attIdx = context.getAttribute("", "class");
          if (attIdx >= 0)
          {
            context.consumeAttribute(attIdx);
            this.context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
            return;
          }
          attIdx = context.getAttribute("", "id");
          if (attIdx >= 0)
          {
            context.consumeAttribute(attIdx);
            this.context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
            return;
          }
          // Every named child (properties, help, text, label, visible, optional, enabled) and the
          // fallback below do the same thing. Each one starts the superclass unmarshaller and
          // tells it to come back here in state 2.
          if (("properties" == ___local) && ("" == ___uri))
          {
            spawnHandlerFromEnterElement((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
            return;
          }
          if (("help" == ___local) && ("" == ___uri))
          {
            spawnHandlerFromEnterElement((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
            return;
          }
          if (("text" == ___local) && ("" == ___uri))
          {
            spawnHandlerFromEnterElement((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
            return;
          }
          if (("label" == ___local) && ("" == ___uri))
          {
            spawnHandlerFromEnterElement((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
            return;
          }
          if (("visible" == ___local) && ("" == ___uri))
          {
            spawnHandlerFromEnterElement((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
            return;
          }
          if (("optional" == ___local) && ("" == ___uri))
          {
            spawnHandlerFromEnterElement((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
            return;
          }
          if (("enabled" == ___local) && ("" == ___uri))
          {
            spawnHandlerFromEnterElement((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
            return;
          }
          // An unknown child element still goes to the superclass handler, which decides whether
          // to accept or reject it.
          spawnHandlerFromEnterElement((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
          return;
      }
      super.enterElement(___uri, ___local, ___qname, __atts);
    }

    public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
    {
      int attIdx;
      switch (state)
      {
        // Only the end tag of labelcomponent ends the content. Any other end tag in state 2 goes
        // to the superclass handler.
        case 2:
          if (("labelcomponent" == ___local) && ("" == ___uri))
          {
            // This balances the pushAttributes from the start tag, so the context's attribute
            // stack stays level for the parent.
            context.popAttributes();
            state = 3;
            return;
          }
          break;
        // Once the element is closed, any further event belongs to the enclosing handler, so the
        // event is passed back up to it.
        case 3:
          revertToParentFromLeaveElement(___uri, ___local, ___qname);
          return;
        // An end tag in state 1 means the element had no child content. It still starts the
        // superclass handler, so that handler can consume pending attributes and finish with empty
        // content.
        case 1:
          attIdx = context.getAttribute("", "class");
          if (attIdx >= 0)
          {
            context.consumeAttribute(attIdx);
            this.context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
            return;
          }
          attIdx = context.getAttribute("", "id");
          if (attIdx >= 0)
          {
            context.consumeAttribute(attIdx);
            this.context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
            return;
          }
          spawnHandlerFromLeaveElement((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
          return;
      }
      super.leaveElement(___uri, ___local, ___qname);
    }

    /**
     * In state 1, a class attribute, an id attribute and any other attribute all start the
     * superclass unmarshaller with return state 2.
     */
    public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
    {
      switch (state)
      {
        case 3:
          revertToParentFromEnterAttribute(___uri, ___local, ___qname);
          return;
        case 1:
          if (("class" == ___local) && ("" == ___uri))
          {
            spawnHandlerFromEnterAttribute((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
            return;
          }
          if (("id" == ___local) && ("" == ___uri))
          {
            spawnHandlerFromEnterAttribute((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
            return;
          }
          spawnHandlerFromEnterAttribute((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
          return;
        // Attributes in states 0 and 2 fall outside this element's content and go to the
        // superclass handler.
        default:
          super.enterAttribute(___uri, ___local, ___qname);
          break;
      }
    }

    /**
     * This follows the same consume-then-redeliver rule as enterElement, applied to the end of an
     * attribute.
     */
    public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
    {
      int attIdx;
      switch (state)
      {
        case 3:
          revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
          return;
        case 1:
          attIdx = context.getAttribute("", "class");
          if (attIdx >= 0)
          {
            context.consumeAttribute(attIdx);
            this.context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
            return;
          }
          attIdx = context.getAttribute("", "id");
          if (attIdx >= 0)
          {
            context.consumeAttribute(attIdx);
            this.context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
            return;
          }
          spawnHandlerFromLeaveAttribute((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
          return;
        default:
          super.leaveAttribute(___uri, ___local, ___qname);
          break;
      }
    }

    /**
     * Text in states 0 and 2 matches no case and is dropped without any error.
     */
    public void handleText(String value)
            throws SAXException
    {
      try
      {
        int attIdx;
        switch (state)
        {
          case 3:
            revertToParentFromText(value);
            return;
          // Text in state 1 is content of the label component, so pending attributes are consumed
          // first and then the text goes to the superclass unmarshaller.
          case 1:
            attIdx = context.getAttribute("", "class");
            if (attIdx >= 0)
            {
              context.consumeAttribute(attIdx);
              this.context.getCurrentHandler().text(value);
              return;
            }
            attIdx = context.getAttribute("", "id");
            if (attIdx >= 0)
            {
              context.consumeAttribute(attIdx);
              this.context.getCurrentHandler().text(value);
              return;
            }
            spawnHandlerFromText((((LabelComponentGenerator) AnyComponentLabelcomponentImpl.this).new Unmarshaller(context)), 2, value);
            return;
        }
      } catch (RuntimeException e) {
        handleUnexpectedTextException(value, e);
      }
    }

  }

}
