/*
 * Holds an ordered list of view objects plus an optional defaultview string, and converts them
 * between XML and objects through a JAXB-style runtime. Unmarshalling runs through the inner
 * Unmarshaller, a state machine fed SAX-like events by an UnmarshallingContext: it reads the
 * defaultview attribute first, then hands the content of each view element to a spawned View child
 * and appends the result to the shared list. Serialization offers three passes to an
 * XMLSerializer: serializeURIs, serializeAttributes, which writes defaultview, and serializeBody,
 * which writes one view element per list entry. The list is created lazily and carries a modified
 * flag that isSetView reports. createRawValidator builds a validator over a schema grammar that is
 * cached statically for all instances.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import com.elbedor.portalnode.genericmodules.object.jaxb.ViewsType;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingEventHandler;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.Util;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable;
import com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.util.ListImpl;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Both properties are read and written by the outer accessors and by the inner Unmarshaller. The
 * Unmarshaller writes straight into the fields of the enclosing instance, so this object is filled
 * in place rather than built from a returned value.
 */
public class ViewsTypeImpl implements ViewsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Stays null until first reached through _getView. The unmarshaller appends views here in
     * document order, and serializeBody writes them back in that same order.
     */
    protected ListImpl _View;
    /**
     * Null means the attribute is absent: serializeAttributes then writes no defaultview attribute
     * and isSetDefaultView returns false. Values read from XML are stored after whitespace
     * collapsing.
     */
    protected String _DefaultView;
    public final static Class version = (com.elbedor.portalnode.genericmodules.object.jaxb.impl.JAXBVersion.class);

    /**
     * Shared by every instance. It is null until the first createRawValidator call and is reused
     * by later calls.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;private final static Class PRIMARY_INTERFACE_CLASS() {
        return ViewsType.class;
    }

    /**
     * Creates an empty ListImpl over an ArrayList on first use. Every reader and every
     * unmarshaller append goes through here, so none of them has to handle a null list.
     */
    protected ListImpl _getView() {
        if (_View == null) {
            _View = new ListImpl(new ArrayList());
        }
        return _View;
    }

    /**
     * Returns the field itself, not a copy. Entries added or removed through it are exactly what
     * serializeBody later writes.
     */
    public List getView() {
        return this._getView();
    }

    public boolean isSetView() {
        // Reports the list's modified flag, not its size. Calling getView alone creates the list
        // but leaves this false until the list is actually changed, and a list that was never
        // created also gives false.
        return ((this._View == null)?false:this._View.isModified());
    }

    public void unsetView() {
        // The null check avoids creating a list only to clear it. Resetting the flag makes
        // isSetView return false again, even though the now empty list object is kept.
        if (_View!= null) {
            _View.clear();
            _View.setModified(false);
        }
    }

    /**
     * Obtains the value of the DefaultView property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDefaultView() {
        return _DefaultView;
    }

    /**
     * Sets the value of the DefaultView property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDefaultView(String value) {
        _DefaultView = value;
    }

    public boolean isSetDefaultView() {
        return (_DefaultView!= null);
    }

    /**
     * Returns the property to its absent state, so the next serialization omits the defaultview
     * attribute.
     */
    public void unsetDefaultView() {
        _DefaultView = null;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        // Each call makes a fresh handler tied to this instance through owner(). Everything it
        // unmarshals lands in this object's fields.
        return new ViewsTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // A null list gives a length of 0, so the loop writes nothing. For example, three entries
        // produce three view elements in list order.
        int idx_View = 0;
        int len_View;
        if (_View == null) {
            len_View = idx_View;
        } else {
            len_View = _View.size();
        }
        while (idx_View!= len_View) {
            // Uses the local name view in the empty namespace, the same name the Unmarshaller
            // accepts in states 3 and 6.
            context.startElement("", "view");
            // Each entry is cast to JAXBObject, so an entry that does not implement it fails here
            // with a ClassCastException. The child adds its namespace declarations, then its
            // attributes, then its body, all to the one view element opened above.
            context.childAsURIs(((JAXBObject)_View.get(idx_View)), "View");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject)_View.get(idx_View)), "View");
            context.endAttributes();
            // The index is advanced only on this last get, so the URI, attribute and body calls
            // all see the same entry.
            context.childAsBody(((JAXBObject)_View.get(idx_View++)), "View");
            context.endElement();
        }
    }

    /**
     * Writes only defaultview, and only when it is non-null. Attributes of each view entry are
     * written inside its own element by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx_View = 0;
        int len_View;
        if (_View == null) {
            len_View = idx_View;
        } else {
            len_View = _View.size();
        }
        if (_DefaultView!= null) {
            context.startAttribute("", "defaultview");
            try {
                // A conversion failure is passed to Util.handlePrintConversionException instead of
                // escaping. endAttribute below still runs, so the attribute is closed in either
                // case.
                context.text(_DefaultView, "DefaultView");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        while (idx_View!= len_View) {
            idx_View = (idx_View + 1);
        }
    }

    /**
     * Declares no namespace URIs for this object itself. Declarations needed by the view children
     * are emitted per element in serializeBody through childAsURIs.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx_View = 0;
        int len_View;
        if (_View == null) {
            len_View = idx_View;
        } else {
            len_View = _View.size();
        }
        while (idx_View!= len_View) {
            idx_View = (idx_View + 1);
        }
    }

    public Class getPrimaryInterface() {
        return (ViewsType.class);
    }

    /**
     * Deserializes the schema grammar on the first call and caches it in schemaFragment. Each call
     * then wraps the cached grammar in a new REDocumentDeclaration, so validators are not shared
     * between callers.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * The states work as follows. 0 is the start. 1 means the defaultview attribute has been
     * entered and its text is awaited, and 2 means that text is read and the attribute end is
     * awaited. 3 means the attributes are done. 4 means the unmarshaller is inside a view element,
     * 5 means a View child has finished, and 6 means a view is complete and either another view or
     * the end of this object may follow.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------");
        }

        /**
         * Sets state directly after the normal constructor, so handling resumes at startState
         * instead of at the state the base constructor set.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Gives the base class the enclosing ViewsTypeImpl as the object under construction.
         */
        public Object owner() {
            return ViewsTypeImpl.this;
        }

        /**
         * Trace for a views element with defaultview=" main  page " and one view id="a". State 0
         * finds the attribute, stores "main page" and goes to 3. The view start pushes its
         * attributes and goes to 4. The next event finds id and forwards it, which leads to a View
         * child with return state 5. The view end in state 5 pops the attributes and goes to 6,
         * and the end of views in state 6 reverts to the parent.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        // The defaultview attribute is taken from the attributes the context
                        // already holds for this element, before any child element is looked at.
                        attIdx = context.getAttribute("", "defaultview");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        // A missing defaultview is not an error: the state moves on and
                        // _DefaultView stays as it was.
                        state = 3;
                        continue;
                    case  3 :
                        // Compares strings by reference, so this depends on the context passing
                        // local names and URIs as the same instances as these literals.
                        if (("view" == ___local)&&("" == ___uri)) {
                            // Pushing the view element's attributes lets state 4 find class,
                            // doubleclickprotection, id or label through getAttribute.
                            // leaveElement in state 5 pops them again.
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        }
                        // A non-view element here means no view is present. State 6 then hands the
                        // element back to the parent.
                        state = 6;
                        continue;
                    case  4 :
                        // When one of these attributes is present on the view element, it is
                        // consumed first and the same start event is then sent to the context's
                        // current handler instead of being handled here.
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        attIdx = context.getAttribute("", "doubleclickprotection");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        // This branch and every named branch after it, as well as the fallback at
                        // the end of the case, make the same call. Any element start in state 4
                        // therefore adds one View child, which receives the event and returns
                        // control in state 5.
                        if (("vieweditrule" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("viewaddrule" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("viewreference" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("viewfollower" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("onload" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("onview" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("callableactions" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("textcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("textareacomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("listcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("datecomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("tabcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("informationcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("selectcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("labelcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("numbercomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("captchacomponent" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        if (("defaultbuttons" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                            return;
                        }
                        // Element names not listed above get the same treatment, so the list of
                        // names does not limit what is accepted.
                        _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname, __atts)));
                        return;
                    case  6 :
                        // Another view element starts the next entry through the same path as
                        // state 3. Any other element ends this object.
                        if (("view" == ___local)&&("" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return;
                        }
                        // Returns control to the parent handler and passes it this element event,
                        // so the parent can handle the element that follows the last view.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                // Reached only when the current state has no case in the switch above, for example
                // 1, 2 or 5 on an element start.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return;
            }
        }

        /**
         * Collapses whitespace as XML Schema defines it: tabs and newlines become spaces, runs of
         * spaces become one, and leading and trailing spaces are dropped. For example, " a \n  b "
         * becomes "a b". On failure the error goes to handleParseConversionException and
         * _DefaultView keeps its previous value.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            String result;
            try {
                result = WhiteSpaceProcessor.collapse(value);
                _DefaultView = result;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Mirrors enterElement for end events. In state 0, a pending defaultview is still read
         * before anything else.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "defaultview");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  3 :
                        // Ending this object straight from state 3 means a views element with no
                        // view children is accepted and leaves the list empty.
                        state = 6;
                        continue;
                    case  4 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = context.getAttribute("", "doubleclickprotection");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        // With none of the four attributes present, a View child is still spawned
                        // from the end event. An empty view element therefore still adds one list
                        // entry.
                        _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromLeaveElement((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname)));
                        return;
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    // The View child has returned. Only the matching view end tag is accepted
                    // here, and popping keeps the attribute stack in step with the push done in
                    // state 3 or 6.
                    case  5 :
                        if (("view" == ___local)&&("" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        // Any other end tag in state 5 falls through to the base class handler
                        // below.
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Handles attributes delivered as separate events rather than read from the pushed
         * attribute set. A defaultview attribute moves to state 1, where handleText reads its
         * value.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("defaultview" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return;
                        }
                        // Any other attribute in state 0 means defaultview is absent. The state
                        // passes through 3 to 6 and the attribute is handed to the parent.
                        state = 3;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                    case  4 :
                        // An attribute event inside a view element starts the View child directly.
                        // All five branches of this case make the same call, so the attribute name
                        // does not change the outcome.
                        if (("class" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname)));
                            return;
                        }
                        if (("doubleclickprotection" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname)));
                            return;
                        }
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname)));
                            return;
                        }
                        if (("label" == ___local)&&("" == ___uri)) {
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname)));
                            return;
                        }
                        _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromEnterAttribute((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname)));
                        return;
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Closes the attribute path opened in enterAttribute. State 2 accepts only the end of
         * defaultview and moves on to 3.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "defaultview");
                        if (attIdx >= 0) {
                            final String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    case  2 :
                        if (("defaultview" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return;
                        }
                        // Any other attribute end in state 2 goes to the base class handler.
                        break;
                    case  3 :
                        state = 6;
                        continue;
                    // Same consume-and-forward order as in enterElement case 4, with the attribute
                    // end forwarded to the current handler.
                    case  4 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = context.getAttribute("", "doubleclickprotection");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromLeaveAttribute((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, ___uri, ___local, ___qname)));
                        return;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return;
            }
        }

        /**
         * Text is routed by state. In state 1 it is the value of defaultview, and in state 4 it is
         * the start of a View child's content.
         */
        public void handleText(final String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            attIdx = context.getAttribute("", "defaultview");
                            if (attIdx >= 0) {
                                final String v = context.eatAttribute(attIdx);
                                eatText1(v);
                                state = 3;
                                continue;
                            }
                            state = 3;
                            continue;
                        case  1 :
                            // Stores the collapsed text as defaultview. State 2 then waits for
                            // leaveAttribute to close the attribute.
                            eatText1(value);
                            state = 2;
                            return;
                        case  3 :
                            state = 6;
                            continue;
                        case  4 :
                            attIdx = context.getAttribute("", "class");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = context.getAttribute("", "doubleclickprotection");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            attIdx = context.getAttribute("", "label");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return;
                            }
                            // Text inside a view element that carries none of the four attributes
                            // spawns the View child, which receives the text itself.
                            _getView().add(((com.elbedor.portalnode.genericmodules.object.generator.View) spawnChildFromText((com.elbedor.portalnode.genericmodules.object.generator.View.class) , 5, value)));
                            return;
                        case  6 :
                            // Text after the last view is handed to the parent together with
                            // control.
                            revertToParentFromText(value);
                            return;
                    }
                    // Text arriving in a state without a case here, such as 2 or 5, is dropped
                    // without any error.
                    return;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
