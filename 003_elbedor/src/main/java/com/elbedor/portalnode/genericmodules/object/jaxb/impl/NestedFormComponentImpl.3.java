package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Data class for a nested form component. It holds four PBoolean flags, one content child and a
 * properties block. The nested Unmarshaller fills these from start-element events.
 */
public class NestedFormComponentImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent, com.sun.xml.bind.JAXBObject
        , com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject
        , com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable
        , com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject {

    /**
     * During unmarshalling, set only in state 27, the exclusive element. It stays null if that
     * element never has a child start tag.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Exclusive;

    /**
     * Set only in state 21, the visible element. The visibility element never touches it.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Visible;

    /**
     * Set only in state 11, the enabled element.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Enabled;

    /**
     * Set only in state 15, the optional element.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.PBoolean _Optional;

    /**
     * Holds the object built for whatever start element appeared inside content. All component
     * kinds share the ContentTypeImpl class.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.NestedFormComponent.ContentType _Content;

    /**
     * Set in state 7 when a property element starts inside properties.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.ComponentPropertiesType _Properties;

    // cached class objects, resolved lazily through class$(String)
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl;

    /**
     * Class used for the PBoolean children of enabled, optional, visible and exclusive. It is null
     * until the first of them is seen.
     */
    static Class class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean;

    /**
     * Class used for the child of properties. It is null until the first property element is seen.
     */
    static Class class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ComponentPropertiesTypeImpl;

    /**
     * Start-element state machine for this class. States 0 and 3 read the class and id attributes.
     * State 6 picks the next child element. The odd states from 7 to 29 are inside one child
     * element.
     */
    public class Unmarshaller extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl {

        /**
         * Handles the start of an element, depending on the current unmarshalling state.
         */
        public void enterElement(String __uri, String __local, String __qname, Attributes __atts) throws SAXException {
            // States 0 and 3 only read optional attributes and then continue, so one call can walk
            // through 0, 3 and 6 for the same start element before a child state is chosen. Every
            // other path returns, so the loop body runs at most three times per call.
            while (true) {
                switch (state) {
                case 0:
                    {
                        // The class attribute is optional. When present, its value is handed to
                        // eatText1. Either way the handler moves to state 3 and looks at the same
                        // element again. Only an attribute with an empty namespace and the local
                        // name class is checked.
                        int ___idx = context.getAttribute("", "class");
                        if (___idx >= 0) {
                            String value = context.eatAttribute(___idx);
                            eatText1(value);
                            state = 3;
                            continue;
                        }
                        state = 3;
                        continue;
                    }
                case 3:
                    {
                        // The id attribute follows the same pattern, and its value goes to
                        // eatText2. Attributes are looked up by name, so class is always handled
                        // before id, whatever their order in the tag.
                        int ___idx0 = context.getAttribute("", "id");
                        if (___idx0 >= 0) {
                            String value = context.eatAttribute(___idx0);
                            eatText2(value);
                            state = 6;
                            continue;
                        }
                        state = 6;
                        continue;
                    }
                // Element-to-state map for the children of this component: properties 7, content
                // 9, enabled 11, visibility 13, optional 15, label 17, closebuttonlabel 19,
                // visible 21, help 23, closeon 25, exclusive 27, openbuttonlabel 29. Where a child
                // object is spawned, its resume state is the next number; for example, enabled is
                // 11 and its PBoolean child resumes at 12. Keep this map and the cases below in
                // step when adding an element.
                case 6:
                    // The names are compared with ==, which tests object identity. A match
                    // therefore depends on __local and __uri being the same interned instances as
                    // these literals. An equal but separately built string would not match here
                    // and would reach revertToParentFromEnterElement. The "" check limits every
                    // match to elements that have no namespace.
                    if (("properties" == __local) && ("" == __uri)) {
                        // properties and content push their attributes with false, and every other
                        // child element here pushes with true. The flag is passed to the context
                        // as given, so keep the same value per element when adding one or moving a
                        // branch.
                        context.pushAttributes(__atts, false);
                        state = 7;
                        return;
                    }
                    if (("closeon" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 25;
                        return;
                    }
                    if (("closebuttonlabel" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 19;
                        return;
                    }
                    if (("openbuttonlabel" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 29;
                        return;
                    }
                    if (("visibility" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 13;
                        return;
                    }
                    if (("exclusive" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 27;
                        return;
                    }
                    if (("enabled" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 11;
                        return;
                    }
                    if (("optional" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 15;
                        return;
                    }
                    if (("visible" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 21;
                        return;
                    }
                    if (("help" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 23;
                        return;
                    }
                    if (("label" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, true);
                        state = 17;
                        return;
                    }
                    if (("content" == __local) && ("" == __uri)) {
                        context.pushAttributes(__atts, false);
                        state = 9;
                        return;
                    }
                    // Any start element that is not one of the twelve names above is passed to
                    // revertToParentFromEnterElement with the same arguments. This handler returns
                    // without recording anything for it and without reaching super.enterElement.
                    revertToParentFromEnterElement(__uri, __local, __qname, __atts);
                    return;
                // Inside properties, only a property element starts the
                // ComponentPropertiesTypeImpl child. Any other element breaks out of the switch to
                // super.enterElement.
                case 7:
                    if (("property" == __local) && ("" == __uri)) {
                        // The class is resolved through class$ on first use and kept in the static
                        // field, so later uses skip the lookup. The child receives the current
                        // start tag itself and is given 8 as the state for this handler
                        // afterwards. Each call overwrites _Properties.
                        NestedFormComponentImpl.this._Properties = (ComponentPropertiesTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ComponentPropertiesTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ComponentPropertiesTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.ComponentPropertiesTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$ComponentPropertiesTypeImpl,
                                8, __uri, __local, __qname, __atts);
                        return;
                    }
                    // Leaves the switch, not the loop body, so the event goes on to
                    // super.enterElement below.
                    break;
                // Inside content, every start element becomes a ContentTypeImpl, whether or not it
                // is listed; see the final call in this case.
                case 9:
                    if (("textcomponent" == __local) && ("" == __uri)) {
                        // The cast requires the spawned object to be a ContentTypeImpl, while
                        // _Content is declared with the ContentType type. Each call overwrites
                        // _Content.
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("fileuploadcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("passwordcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("textareacomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("listcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("datecomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("datasourcelistcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("datasourceselectcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("buttoncomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("tabcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("informationcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("versioningcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("feedbackcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("nestedformcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("datasourcetreecomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("checkboxcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("selectcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("labelcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("downloadcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("versioninformationcomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("numbercomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("captchacomponent" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                                10, __uri, __local, __qname, __atts);
                        return;
                    }
                    // This line is reached by any element inside content that matches none of the
                    // names above. Every start element in state 9 therefore ends up in a new
                    // ContentTypeImpl with resume state 10. The named branches only choose which
                    // identical call runs, so adding or removing a name in that list does not
                    // change the outcome for it.
                    NestedFormComponentImpl.this._Content = (ContentTypeImpl) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl
                            == null
                            ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.jaxb.impl.NestedFormComponentImpl$ContentTypeImpl"))
                            : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$jaxb$impl$NestedFormComponentImpl$ContentTypeImpl,
                            10, __uri, __local, __qname, __atts);
                    return;
                // Children of enabled. prule, pcondition, pobject and any other element all build
                // a PBoolean into _Enabled with resume state 12.
                case 11:
                    if (("prule" == __local) && ("" == __uri)) {
                        // The result is cast to the PBoolean class in the generator package, not
                        // to a class in this package. It is then stored in a field declared with
                        // the jaxb PBoolean type. The class loaded by name must be that generator
                        // class or a subclass, otherwise the cast throws ClassCastException.
                        NestedFormComponentImpl.this._Enabled = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                12, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pcondition" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Enabled = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                12, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pobject" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Enabled = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                12, __uri, __local, __qname, __atts);
                        return;
                    }
                    // An element that is none of prule, pcondition or pobject still spawns a
                    // PBoolean with resume state 12. Any start element inside enabled therefore
                    // fills _Enabled, the same way content behaves in state 9.
                    NestedFormComponentImpl.this._Enabled = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                            == null
                            ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                            : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                            12, __uri, __local, __qname, __atts);
                    return;
                // Children of optional. Every start element here builds a PBoolean into _Optional
                // with resume state 16.
                case 15:
                    if (("prule" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Optional = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                16, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pcondition" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Optional = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                16, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pobject" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Optional = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                16, __uri, __local, __qname, __atts);
                        return;
                    }
                    NestedFormComponentImpl.this._Optional = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                            == null
                            ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                            : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                            16, __uri, __local, __qname, __atts);
                    return;
                // Children of visible, not of visibility. Every start element here builds a
                // PBoolean into _Visible with resume state 22. The visibility element leads to
                // state 13, which has no case in this method.
                case 21:
                    if (("prule" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Visible = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                22, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pcondition" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Visible = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                22, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pobject" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Visible = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                22, __uri, __local, __qname, __atts);
                        return;
                    }
                    NestedFormComponentImpl.this._Visible = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                            == null
                            ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                            : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                            22, __uri, __local, __qname, __atts);
                    return;
                // Children of exclusive. Every start element here builds a PBoolean into
                // _Exclusive with resume state 28.
                case 27:
                    if (("prule" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Exclusive = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                28, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pcondition" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Exclusive = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                28, __uri, __local, __qname, __atts);
                        return;
                    }
                    if (("pobject" == __local) && ("" == __uri)) {
                        NestedFormComponentImpl.this._Exclusive = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                                == null
                                ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                                : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                                28, __uri, __local, __qname, __atts);
                        return;
                    }
                    NestedFormComponentImpl.this._Exclusive = (com.elbedor.portalnode.genericmodules.object.generator.PBoolean) spawnChildFromEnterElement(NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean
                            == null
                            ? (NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean = NestedFormComponentImpl.class$("com.elbedor.portalnode.genericmodules.object.generator.PBoolean"))
                            : NestedFormComponentImpl.class$com$elbedor$portalnode$genericmodules$object$generator$PBoolean,
                            28, __uri, __local, __qname, __atts);
                    return;
                // States without a case here reach this branch and set no field on a start
                // element. These include 13, 17, 19, 23, 25 and 29, entered from visibility,
                // label, closebuttonlabel, help, closeon and openbuttonlabel.
                default:
                    break;
                }
                // Reached from the default branch and from the break in state 7. The event goes to
                // the superclass once, and the method returns.
                super.enterElement(__uri, __local, __qname, __atts);
                return;
            }
        }

    }

}
