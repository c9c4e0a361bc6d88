package com.elbedor.portalnode.genericmodules.object.jaxb.impl;
import com.elbedor.portalnode.genericmodules.object.jaxb.View;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.DatatypeConverter;
import org.xml.sax.SAXException;

public class ViewImpl
    implements View, JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    protected ListImpl _Children;
    protected View.DefaultbuttonsType _DefaultButtonContainer;
    /**
     * A primitive boolean cannot be null, so this flag records whether doubleclickprotection was
     * set. It lets a stored false be told apart from an absent value.
     */
    protected boolean has_Doubleclickprotection;
    protected boolean _Doubleclickprotection;
    protected String _ViewClass;
    protected String _Label;
    protected ListImpl _Settings;
    protected String _Id;
	@SuppressWarnings("rawtypes")
    public final static Class version = com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class;
    private static Grammar schemaFragment;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$JAXBVersion;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$View;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$View$DefaultbuttonsType$ButtonType;
    static Class class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean;
    static Class class$com$elbedor$portalnode$genericmodules$object$generator$ActionSequenceInvoker;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewImpl$DefaultbuttonsTypeImpl$ButtonTypeImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFileuploadcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentPasswordcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTextareacomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentListcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatecomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcelistcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourceselectcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentButtoncomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentTabcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentInformationcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioningcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentFeedbackcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNestedformcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDatasourcetreecomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCheckboxcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentSelectcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentLabelcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentDownloadcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentVersioninformationcomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentNumbercomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$AnyComponentCaptchacomponentImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesVieweditruleImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesViewaddruleImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesViewreferenceImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesViewfollowerImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesOnloadImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesOnviewImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesPropertiesImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewNodesCallableactionsImpl;
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ViewImpl$DefaultbuttonsTypeImpl;

    @SuppressWarnings("rawtypes")
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (class$com$elbedor$portalnode$genericmodules$object$jaxb$View == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$View = class$("com.elbedor.portalnode.genericmodules.object.jaxb.View")):class$com$elbedor$portalnode$genericmodules$object$jaxb$View;
    }

    /**
     * Created lazily, so getChildren never returns null. The returned list is the live backing
     * list, not a copy.
     */
    protected ListImpl _getChildren() {
        if (_Children == null) {
            _Children = new ListImpl(new ArrayList());
        }
        return _Children;
    }

    public List getChildren() {
        return _getChildren();
    }

    /**
     * This reports the list's modified flag, not its size. A list that was only read through
     * getChildren counts as unset, while a list that was filled and then emptied still counts as
     * set.
     */
    public boolean isSetChildren() {
        return ((_Children == null)?false:_Children.isModified());
    }

    /**
     * Clearing alone would leave the modified flag true. Resetting it makes isSetChildren return
     * false again.
     */
    public void unsetChildren() {
        if (_Children!= null) {
            this._Children.clear();
            this._Children.setModified(false);
        }
    }

    public View.DefaultbuttonsType getDefaultButtonContainer() {
        return _DefaultButtonContainer;
    }

    public void setDefaultButtonContainer(View.DefaultbuttonsType value) {
        _DefaultButtonContainer = value;
    }

    public boolean isSetDefaultButtonContainer() {
        return (_DefaultButtonContainer!= null);
    }

    public void unsetDefaultButtonContainer() {
        _DefaultButtonContainer = null;
    }

    public boolean isDoubleclickprotection() {
        return _Doubleclickprotection;
    }

    /**
     * Setting any value, including false, marks the attribute as present for serialization.
     */
    public void setDoubleclickprotection(boolean value) {
        _Doubleclickprotection = value;
        has_Doubleclickprotection = true;
    }

    public boolean isSetDoubleclickprotection() {
        return has_Doubleclickprotection;
    }

    /**
     * Only the flag is cleared. isDoubleclickprotection still returns the last stored value, but
     * the attribute is no longer serialized.
     */
    public void unsetDoubleclickprotection() {
        has_Doubleclickprotection = false;
    }

    public String getViewClass() {
        return _ViewClass;
    }

    public void setViewClass(String value) {
        _ViewClass = value;
    }

    public boolean isSetViewClass() {
        return (_ViewClass!= null);
    }

    public void unsetViewClass() {
        _ViewClass = null;
    }

    public String getLabel() {
        return _Label;
    }

    public void setLabel(String value) {
        _Label = value;
    }

    public boolean isSetLabel() {
        return (_Label!= null);
    }

    public void unsetLabel() {
        _Label = null;
    }

    protected ListImpl _getSettings() {
        if (_Settings == null) {
            _Settings = new ListImpl(new ArrayList());
        }
        return _Settings;
    }

    public List getSettings() {
        return _getSettings();
    }

    /**
     * Same rule as isSetChildren: this depends on the modified flag, not on the list being
     * non-empty.
     */
    public boolean isSetSettings() {
        return ((_Settings == null)?false:_Settings.isModified());
    }

    /**
     * Both steps are needed for isSetSettings to report false afterwards.
     */
    public void unsetSettings() {
        if (_Settings!= null) {
            this._Settings.clear();
            this._Settings.setModified(false);
        }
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

    /**
     * Each call returns a new handler bound to the given context.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new ViewImpl.Unmarshaller(context);
    }

    /**
     * Writes the child content in a fixed order: every Settings entry, then every Children entry,
     * then the optional defaultbuttons element. Reordering these blocks changes the element order
     * in the produced XML.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // Both sizes are read once up front, so neither list may change while it is being
        // serialized. A list that was never created counts as empty.
        int len = ((_Children == null)? 0 :_Children.size());
        int idx1 = 0;
        int len1 = ((_Settings == null)? 0 :_Settings.size());
        while (idx1!= len1) {
            // Each outer pass writes exactly one Settings entry, because i starts at 1 and stops
            // the inner loop after one step. The loop ends when idx1 reaches len1.
            for (int i = 1; ((i > 0)&&(idx1!= len1)); i --) {
                // Every entry in Settings must be a JAXBObject, or this cast throws
                // ClassCastException.
                context.childAsBody(((JAXBObject) _Settings.get(idx1 ++)), "Settings");
            }
        }
        while (idx!= len) {
            while (idx!= len) {
                // Every entry in Children must be a JAXBObject, or this cast throws
                // ClassCastException.
                context.childAsBody(((JAXBObject) _Children.get(idx ++)), "Children");
            }
        }
        // The nested element follows the serializer's phases in order: start the element, declare
        // namespaces, close declarations, write attributes, close attributes, write the body, end
        // the element. Each phase must finish before the next begins.
        if (_DefaultButtonContainer!= null) {
            context.startElement("", "defaultbuttons");
            context.childAsURIs(((JAXBObject) _DefaultButtonContainer), "DefaultButtonContainer");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _DefaultButtonContainer), "DefaultButtonContainer");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _DefaultButtonContainer), "DefaultButtonContainer");
            context.endElement();
        }
    }

    /**
     * Writes the attributes class, doubleclickprotection, id and label, each only when set. After
     * these come any attributes contributed by the Settings and Children entries.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Children == null)? 0 :_Children.size());
        int idx1 = 0;
        int len1 = ((_Settings == null)? 0 :_Settings.size());
        if (_ViewClass!= null) {
            // The ViewClass property is written under the XML attribute name "class".
            context.startAttribute("", "class");
            try {
                context.text(_ViewClass, "ViewClass");
            } catch (java.lang.Exception e) {
                // A conversion failure goes to Util instead of escaping directly. endAttribute
                // below still runs after it returns, which keeps the attribute start and end
                // paired.
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_Doubleclickprotection) {
            context.startAttribute("", "doubleclickprotection");
            try {
                // printBoolean renders the value as "true" or "false".
                context.text(DatatypeConverter.printBoolean(_Doubleclickprotection), "Doubleclickprotection");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (_Label!= null) {
            context.startAttribute("", "label");
            try {
                context.text(_Label, "Label");
            } catch (java.lang.Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx1!= len1) {
            for (int i = 1; ((i > 0)&&(idx1!= len1)); i --) {
                context.childAsAttributes(((JAXBObject) _Settings.get(idx1 ++)), "Settings");
            }
        }
        while (idx!= len) {
            while (idx!= len) {
                context.childAsAttributes(((JAXBObject) _Children.get(idx ++)), "Children");
            }
        }
    }

    /**
     * Visits Settings and then Children in the same order as serializeBody, so namespace URIs are
     * collected for every child that is later written.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = ((_Children == null)? 0 :_Children.size());
        int idx1 = 0;
        int len1 = ((_Settings == null)? 0 :_Settings.size());
        while (idx1!= len1) {
            for (int i = 1; ((i > 0)&&(idx1!= len1)); i --) {
                context.childAsURIs(((JAXBObject) _Settings.get(idx1 ++)), "Settings");
            }
        }
        while (idx!= len) {
            while (idx!= len) {
                context.childAsURIs(((JAXBObject) _Children.get(idx ++)), "Children");
            }
        }
    }

    /**
     * Returns the same cached View class as PRIMARY_INTERFACE_CLASS.
     */
    @SuppressWarnings("rawtypes")
    public Class getPrimaryInterface() {
        return ((class$com$elbedor$portalnode$genericmodules$object$jaxb$View == null)?(class$com$elbedor$portalnode$genericmodules$object$jaxb$View = class$("com.elbedor.portalnode.genericmodules.object.jaxb.View")):class$com$elbedor$portalnode$genericmodules$object$jaxb$View);
    }

}
