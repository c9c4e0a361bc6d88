/*
 * Holds a portlet application's configuration as two ordered lists, portlet entries and plugin
 * entries, and moves it between objects and XML. Both lists are created lazily on first write, so
 * every reader treats a null list as empty. serializeBody writes all portlet elements before any
 * plugin element. The inner Unmarshaller rebuilds the lists from SAX-style events with a small
 * state machine that accepts the same order: zero or more portlet elements, then zero or more
 * plugin elements. Each entry's content is handed to a child unmarshaller for the portlet or
 * plugin type, which returns control here when the entry ends.
 */
package com.elbedor.portalnode.configuration.impl;

import com.elbedor.portalnode.configuration.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.configuration.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.configuration.impl.runtime.XMLSerializable;
import com.sun.msv.grammar.Grammar;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;

public class JAXBElbedorPortletApplicationImpl implements com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject{

  /**
   * Backing list for portlet entries; stays null until _getPortlet creates it, and each reader
   * checks for null so an untouched object behaves as having no portlets.
   */
  protected ListImpl _Portlet;
  /**
   * Backing list for plugin entries, with the same lazy creation and null-as-empty rule as the
   * portlet list.
   */
  protected ListImpl _Plugin;
  private final static Class PRIMARY_INTERFACE_CLASS(){
    return com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication.class;
  }
  public final static Class version=com.elbedor.portalnode.configuration.impl.JAXBVersion.class;
  /**
   * Grammar shared by all instances, built on the first createRawValidator call and reused by
   * later calls.
   */
  private static Grammar schemaFragment;

  /**
   * Creates the portlet list on first use; the setters and the unmarshaller add through this
   * method so that add never meets a null list.
   */
  protected ListImpl _getPortlet(){
    if (_Portlet == null) {
      _Portlet = new ListImpl(new ArrayList());
    }
    return _Portlet;
  }

  /**
   * Returns a fresh array each call, sized to the list, so changing the array does not change the
   * list; for example 3 stored portlets give an array of length 3, and no list gives length 0.
   */
  public com.elbedor.portalnode.configuration.JAXBElbedorPortlet[] getPortlet(){
    if (_Portlet == null) {
      return new com.elbedor.portalnode.configuration.JAXBElbedorPortlet[ 0 ] ;
    }
    return ((com.elbedor.portalnode.configuration.JAXBElbedorPortlet[] ) ((com.elbedor.portalnode.configuration.JAXBElbedorPortlet[] ) _Portlet.toArray(new com.elbedor.portalnode.configuration.JAXBElbedorPortlet[_Portlet.size()])));
  }

  /**
   * A list that was never created is treated as empty, so any index throws
   * IndexOutOfBoundsException, just as get does for an out-of-range index.
   */
  public com.elbedor.portalnode.configuration.JAXBElbedorPortlet getPortlet(final int idx)
      throws java.lang.IndexOutOfBoundsException {
    if (_Portlet == null) {
      throw new java.lang.IndexOutOfBoundsException();
    }
    return ((com.elbedor.portalnode.configuration.JAXBElbedorPortlet) _Portlet.get(idx));
  }

  public int getPortletLength(){
    if (_Portlet == null) {
      return  0 ;
    }
    return _Portlet.size();
  }

  /**
   * Replaces the whole contents: the list is created if needed and cleared, then the values are
   * appended in array order; a null array throws NullPointerException after the clear, leaving the
   * list empty.
   */
  public void setPortlet( final com.elbedor.portalnode.configuration.JAXBElbedorPortlet[] values){
    _getPortlet().clear();
    final int len = values.length;
    for (int i = 0; (i<len); ++i) {
      _Portlet.add(values[i]);
    }
  }

  /**
   * Replaces one existing entry and returns the entry it replaced; the index must already lie
   * within the list.
   */
  public com.elbedor.portalnode.configuration.JAXBElbedorPortlet setPortlet( final int idx, final com.elbedor.portalnode.configuration.JAXBElbedorPortlet value)
      throws java.lang.IndexOutOfBoundsException {
    return  ((com.elbedor.portalnode.configuration.JAXBElbedorPortlet) _Portlet.set(idx, value));
  }

  /**
   * Reports the list's modified flag rather than whether it has entries; a list that was never
   * created counts as unset.
   */
  public boolean isSetPortlet(){
    return ((_Portlet == null)?false:_Portlet.isModified());
  }

  /**
   * Empties the list and resets its modified flag, so isSetPortlet returns false afterwards; does
   * nothing when the list was never created.
   */
  public void unsetPortlet(){
    if (_Portlet != null) {
      _Portlet.clear();
      _Portlet.setModified( false ) ;
    }
  }

  /**
   * Creates the plugin list on first use so that the setters and the unmarshaller can always add
   * to it.
   */
  protected ListImpl _getPlugin(){
    if (_Plugin == null) {
      _Plugin = new ListImpl(new ArrayList());
    }
    return _Plugin;
  }

  /**
   * Returns a new array copy of the plugins, or an empty array when no list exists yet.
   */
  public com.elbedor.portalnode.configuration.JAXBElbedorPlugin[] getPlugin(){
    if (_Plugin == null) {
      return new com.elbedor.portalnode.configuration.JAXBElbedorPlugin[ 0 ] ;
    }
    return ((com.elbedor.portalnode.configuration.JAXBElbedorPlugin[] ) ((com.elbedor.portalnode.configuration.JAXBElbedorPlugin[] ) _Plugin.toArray(new com.elbedor.portalnode.configuration.JAXBElbedorPlugin[_Plugin.size()])));
  }

  /**
   * A missing list behaves as empty, so every index is out of bounds.
   */
  public com.elbedor.portalnode.configuration.JAXBElbedorPlugin getPlugin(final int idx)
      throws java.lang.IndexOutOfBoundsException {
    if (_Plugin == null) {
      throw new java.lang.IndexOutOfBoundsException();
    }
    return ((com.elbedor.portalnode.configuration.JAXBElbedorPlugin) _Plugin.get(idx));
  }

  public int getPluginLength(){
    if (_Plugin == null) {
      return  0 ;
    }
    return _Plugin.size();
  }

  /**
   * Clears the plugin list, then appends the given values in order; the array must not be null.
   */
  public void setPlugin( final com.elbedor.portalnode.configuration.JAXBElbedorPlugin[] values){
    _getPlugin().clear();
    final int len = values.length;
    for (int i = 0; (i<len); ++i) {
      _Plugin.add(values[i]);
    }
  }

  public com.elbedor.portalnode.configuration.JAXBElbedorPlugin setPlugin( final int idx, final com.elbedor.portalnode.configuration.JAXBElbedorPlugin value)
      throws java.lang.IndexOutOfBoundsException {
    return  ((com.elbedor.portalnode.configuration.JAXBElbedorPlugin) _Plugin.set(idx, value));
  }

  /**
   * Follows the modified flag, not the entry count, as isSetPortlet does.
   */
  public boolean isSetPlugin(){
    return ((_Plugin == null)?false:_Plugin.isModified());
  }

  /**
   * Clears the entries and the modified flag together so isSetPlugin reads false afterwards.
   */
  public void unsetPlugin(){
    if (_Plugin != null) {
      _Plugin.clear();
      _Plugin.setModified( false ) ;
    }
  }

  /**
   * Each call returns a new Unmarshaller bound to this instance, so parsed entries are added to
   * this object's lists.
   */
  public UnmarshallingEventHandler createUnmarshaller( final com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context){
    return new Unmarshaller(context);
  }

  /**
   * Writes one element per list entry, all portlets first and then all plugins; for example 2
   * portlets and 1 plugin produce portlet, portlet, plugin, the same order the Unmarshaller
   * accepts.
   */
  public void serializeBody( final com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
      throws org.xml.sax.SAXException {
    int idx_Portlet = 0;
    final int len_Portlet =  (_Portlet == null)? 0 : _Portlet.size() ;
    int idx_Plugin = 0;
    final int len_Plugin =  (_Plugin == null)? 0 : _Plugin.size() ;
    while (idx_Portlet != len_Portlet) {
      // Each entry follows the serializer's order: start tag, namespace declarations, attributes,
      // then body and end tag; idx1 and idx2 are copies, so the same entry is read three times and
      // only the body call advances idx_Portlet.
      context.startElement("http://www.elbedor.com/elbedor-portlet-app", "portlet");
      int idx1 = idx_Portlet;
      context.childAsURIs(((JAXBObject) _Portlet.get(idx1++)), "Portlet");
      context.endNamespaceDecls();
      int idx2 = idx_Portlet;
      context.childAsAttributes(((JAXBObject) _Portlet.get(idx2++)), "Portlet");
      context.endAttributes();
      context.childAsBody(((JAXBObject) _Portlet.get(idx_Portlet++)), "Portlet");
      context.endElement();
    }
    while (idx_Plugin != len_Plugin) {
      // Same per-entry order as for portlets, with idx4 and idx5 as copies so only the body call
      // advances idx_Plugin.
      context.startElement("http://www.elbedor.com/elbedor-portlet-app", "plugin");
      int idx4 = idx_Plugin;
      context.childAsURIs(((JAXBObject) _Plugin.get(idx4++)), "Plugin");
      context.endNamespaceDecls();
      int idx5 = idx_Plugin;
      context.childAsAttributes(((JAXBObject) _Plugin.get(idx5++)), "Plugin");
      context.endAttributes();
      context.childAsBody(((JAXBObject) _Plugin.get(idx_Plugin++)), "Plugin");
      context.endElement();
    }
  }

  /**
   * This element contributes no attributes of its own; each entry's attributes are written from
   * serializeBody through childAsAttributes.
   */
  public void serializeAttributes( final com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
      throws org.xml.sax.SAXException {
    int idx_Portlet = 0;
    final int len_Portlet =  (_Portlet == null)? 0 : _Portlet.size() ;
    int idx_Plugin = 0;
    final int len_Plugin =  (_Plugin == null)? 0 : _Plugin.size() ;
    while (idx_Portlet != len_Portlet) {
      idx_Portlet += 1;
    }
    while (idx_Plugin != len_Plugin) {
      idx_Plugin += 1;
    }
  }

  /**
   * This element declares no namespace URIs of its own; each entry's URIs are written from
   * serializeBody through childAsURIs.
   */
  public void serializeURIs( final com.elbedor.portalnode.configuration.impl.runtime.XMLSerializer context)
      throws org.xml.sax.SAXException {
    int idx_Portlet = 0;
    final int len_Portlet =  (_Portlet == null)? 0 : _Portlet.size() ;
    int idx_Plugin = 0;
    final int len_Plugin =  (_Plugin == null)? 0 : _Plugin.size() ;
    while (idx_Portlet != len_Portlet) {
      idx_Portlet += 1;
    }
    while (idx_Plugin != len_Plugin) {
      idx_Plugin += 1;
    }
  }

  /**
   * Returns the public interface type rather than this implementation class.
   */
  public java.lang.Class getPrimaryInterface(){
    return com.elbedor.portalnode.configuration.JAXBElbedorPortletApplication.class;
  }

  /**
   * Builds the grammar only while the shared static field is null, then wraps it in a new
   * REDocumentDeclaration on every call.
   */
  public com.sun.msv.verifier.DocumentDeclaration createRawValidator(){
    if (schemaFragment == null) {
      schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize( "" );
    }
    return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
  }

  /**
   * States: 0 start, 1 just inside a portlet start tag, 2 after a portlet's content, 3 between
   * portlets, 4 just inside a plugin start tag, 5 after a plugin's content, 6 after the portlet
   * list, where only plugins may follow.
   */
  public class Unmarshaller
      extends AbstractUnmarshallingEventHandlerImpl {

    public Unmarshaller( final com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context){
      super(context, "-------");
    }

    /**
     * Starts at a chosen state instead of the initial one; the assignment runs after the public
     * constructor, so it overrides the state set there.
     */
    protected Unmarshaller( final com.elbedor.portalnode.configuration.impl.runtime.UnmarshallingContext context, final int startState){
      this(context);
      state = startState;
    }

    /**
     * The enclosing object is the one whose lists receive the parsed entries.
     */
    public Object owner(){
      return com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletApplicationImpl.this;
    }

    /**
     * Name checks use ==, which matches only the very same String instances as these literals; the
     * loop with continue re-dispatches the same event after a state change without consuming it.
     */
    public void enterElement( final java.lang.String ___uri,  final java.lang.String ___local,  final java.lang.String ___qname,  final org.xml.sax.Attributes __atts)
        throws org.xml.sax.SAXException {
      while (true) {
        switch (state) {
          case  0 :
            if (("portlet" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              context.pushAttributes(__atts, false) ;
              state = 1;
              return;
            }
            // Any other element at the start means there are no portlets, so the event is retried
            // in state 3.
            state = 3;
            continue;
          case  1 :
            if (("portlet-preferences" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              // Content of a portlet start tag goes to a spawned portlet child unmarshaller, which
              // is added to the list now; control comes back in state 2 once that child finishes.
              _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterElement((JAXBElbedorPortletImpl.class),2, ___uri, ___local, ___qname, __atts)));
              return;
            }
            if (("templates" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterElement((JAXBElbedorPortletImpl.class),2, ___uri, ___local, ___qname, __atts)));
              return;
            }
            if (("start-parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterElement((JAXBElbedorPortletImpl.class),2, ___uri, ___local, ___qname, __atts)));
              return;
            }
            if (("parameter-description" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterElement((JAXBElbedorPortletImpl.class),2, ___uri, ___local, ___qname, __atts)));
              return;
            }
            if (("portlet-name" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterElement((JAXBElbedorPortletImpl.class),2, ___uri, ___local, ___qname, __atts)));
              return;
            }
            // Whatever the element name, the same portlet child is spawned, so every branch of
            // state 1 has the same effect.
            _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterElement((JAXBElbedorPortletImpl.class),2, ___uri, ___local, ___qname, __atts)));
            return;
          // Between entries, another portlet or the first plugin may start here.
          case  3 :
            if (("portlet" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              context.pushAttributes(__atts, false) ;
              state = 1;
              return;
            }
            if (("plugin" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              context.pushAttributes(__atts, false) ;
              state = 4;
              return;
            }
            // Neither a portlet nor a plugin: the portlet list is over, and the event is retried
            // in state 6.
            state = 6;
            continue;
          case  4 :
            if (("templates" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              // Content of a plugin start tag goes to a spawned plugin child unmarshaller; control
              // resumes in state 5 after it finishes.
              _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterElement((JAXBElbedorPluginImpl.class),5, ___uri, ___local, ___qname, __atts)));
              return;
            }
            if (("start-parameters" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterElement((JAXBElbedorPluginImpl.class),5, ___uri, ___local, ___qname, __atts)));
              return;
            }
            if (("parameter-description" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterElement((JAXBElbedorPluginImpl.class),5, ___uri, ___local, ___qname, __atts)));
              return;
            }
            if (("plugin-class" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterElement((JAXBElbedorPluginImpl.class),5, ___uri, ___local, ___qname, __atts)));
              return;
            }
            if (("plugin-name" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterElement((JAXBElbedorPluginImpl.class),5, ___uri, ___local, ___qname, __atts)));
              return;
            }
            // Any element name inside a plugin spawns the same plugin child.
            _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterElement((JAXBElbedorPluginImpl.class),5, ___uri, ___local, ___qname, __atts)));
            return;
          // After the portlets only plugin elements are accepted; any other element ends this
          // object and is passed back to the parent handler.
          case  6 :
            if (("plugin" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              context.pushAttributes(__atts, false) ;
              state = 4;
              return;
            }
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            return;
          // States 2 and 5 wait for an end tag, so an element here goes to the base handler.
          default:
            super.enterElement(___uri, ___local, ___qname, __atts);
            return;
        }
      }
    }

    public void leaveElement( final java.lang.String ___uri,  final java.lang.String ___local,  final java.lang.String ___qname)
        throws org.xml.sax.SAXException {
      while (true) {
        switch (state) {
          // An end tag at the start or between entries falls through states 3 and 6, so an
          // application with no entries still hands control back to its parent.
          case  0 :
            state = 3;
            continue;
          case  1 :
            // An end tag right after a portlet start tag means empty content; a portlet child is
            // still spawned and added, so the entry exists.
            _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromLeaveElement((JAXBElbedorPortletImpl.class),2, ___uri, ___local, ___qname)));
            return;
          case  2 :
            // Closing the portlet pops the attributes pushed at its start tag, keeping push and
            // pop balanced, and returns to state 3 for another entry.
            if (("portlet" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              context.popAttributes() ;
              state = 3;
              return;
            }
            // An end tag that does not close the current portlet or plugin falls to the base
            // handler below.
            break;
          case  3 :
            state = 6;
            continue;
          case  4 :
            _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromLeaveElement((JAXBElbedorPluginImpl.class),5, ___uri, ___local, ___qname)));
            return;
          case  5 :
            // Closing a plugin pops its attributes and moves to state 6, where only further
            // plugins may follow.
            if (("plugin" == ___local)&&("http://www.elbedor.com/elbedor-portlet-app" == ___uri)) {
              context.popAttributes() ;
              state = 6;
              return;
            }
            break;
          case  6 :
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
            return;
          default:
            break;
        }
        super.leaveElement(___uri, ___local, ___qname);
        return;
      }
    }

    /**
     * Attribute events route like elements: states 0 and 3 fall through to 6, inside a start tag
     * they spawn the matching child, and in state 6 they go back to the parent.
     */
    public void enterAttribute( final java.lang.String ___uri,  final java.lang.String ___local,  final java.lang.String ___qname)
        throws org.xml.sax.SAXException {
      while (true) {
        switch (state) {
          case  0 :
            state = 3;
            continue;
          case  1 :
            _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromEnterAttribute((JAXBElbedorPortletImpl.class),2, ___uri, ___local, ___qname)));
            return;
          case  3 :
            state = 6;
            continue;
          case  4 :
            _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromEnterAttribute((JAXBElbedorPluginImpl.class),5, ___uri, ___local, ___qname)));
            return;
          case  6 :
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            return;
          default:
            super.enterAttribute(___uri, ___local, ___qname);
            return;
        }
      }
    }

    /**
     * Attribute end events use the same routing as attribute start events.
     */
    public void leaveAttribute( final java.lang.String ___uri,  final java.lang.String ___local,  final java.lang.String ___qname)
        throws org.xml.sax.SAXException {
      while (true) {
        switch (state) {
          case  0 :
            state = 3;
            continue;
          case  1 :
            _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromLeaveAttribute((JAXBElbedorPortletImpl.class),2, ___uri, ___local, ___qname)));
            return;
          case  3 :
            state = 6;
            continue;
          case  4 :
            _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromLeaveAttribute((JAXBElbedorPluginImpl.class),5, ___uri, ___local, ___qname)));
            return;
          case  6 :
            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
            return;
          default:
            super.leaveAttribute(___uri, ___local, ___qname);
            return;
        }
      }
    }

    /**
     * Text inside a start tag spawns the matching child, text in states 2 and 5 or other unlisted
     * states is ignored, and runtime exceptions are passed to handleUnexpectedTextException
     * instead of propagating.
     */
    public void handleText( final java.lang.String value)
        throws org.xml.sax.SAXException {
      try {
        while (true) {
          switch (state) {
            case  0 :
              state = 3;
              continue;
            case  1 :
              _getPortlet().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPortletImpl) spawnChildFromText((JAXBElbedorPortletImpl.class),2, value)));
              return;
            case  3 :
              state = 6;
              continue;
            case  4 :
              _getPlugin().add(((com.elbedor.portalnode.configuration.impl.JAXBElbedorPluginImpl) spawnChildFromText((JAXBElbedorPluginImpl.class),5, value)));
              return;
            case  6 :
              revertToParentFromText(value);
              return;
            default:
              return;
          }
        }
      } catch (java.lang.RuntimeException e) {
        handleUnexpectedTextException(value, e);
      }
    }

  }

}
