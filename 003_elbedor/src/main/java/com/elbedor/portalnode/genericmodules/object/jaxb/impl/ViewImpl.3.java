package com.elbedor.portalnode.genericmodules.object.jaxb.impl;

public class ViewImpl implements com.elbedor.portalnode.genericmodules.object.jaxb.View, com.sun.xml.bind.JAXBObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallableObject, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.XMLSerializable, com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.ValidatableObject
{

    /**
     * This field is assigned only when a button inside defaultbuttons is read. It stays null for a
     * view without one, and the last button read wins.
     */
    protected com.elbedor.portalnode.genericmodules.object.jaxb.View.DefaultbuttonsType _DefaultButtonContainer;

    // Unmarshaller of the view element: reads the attributes of the opening element and
    // dispatches nested settings, components and default buttons by element name.
    public class Unmarshaller
        extends com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context) {
            super(context, "------------------");
        }

        /**
         * This constructor lets a caller start the handler in the middle of the element, at any
         * state, instead of at the attribute pass that begins at 0. The state is set after the
         * delegating constructor runs so it overrides whatever that constructor leaves.
         */
        protected Unmarshaller(com.elbedor.portalnode.genericmodules.object.jaxb.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Children spawned here are added to the enclosing ViewImpl's lists, so the owner is the
         * outer instance and not the handler itself.
         */
        public Object owner() {
            return ViewImpl.this;
        }

        /**
         * The handler consumes one element-start event per call. It returns as soon as the event
         * has been given to a child, stored, or handed back to the parent.
         */
        @SuppressWarnings("StringEquality")
        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            // Each pass of this loop handles the current state. An event either ends the method
            // with a return or moves to another state and loops with continue outer, so the same
            // element is examined again in the new state. For example, given a view with id and
            // label attributes, then properties, textcomponent and defaultbuttons containing a
            // button, the path is 0→3→6→9→12, then properties is added to settings and resumes at
            // 13. Next textcomponent is added to children and resumes at 14, defaultbuttons moves
            // to 15, and button fills the default button field and resumes at 16.
            outer:
            while (true) {
                switch (state) {
                    // States 0, 3, 6 and 9 look up the four optional attributes by name, so their
                    // order in the document does not matter. Each one is consumed with
                    // eatAttribute when present and passed to its eatText method. Whether or not
                    // it is present, the next state is reached, and all four are handled before
                    // any child element is examined.
                    case  0 :
                        attIdx = context.getAttribute("", "class");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText2(v);
                            state = 3;
                            // continue outer rather than return, because the element that
                            // triggered the attribute pass still has to be dispatched in a later
                            // state.
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  3 :
                        attIdx = context.getAttribute("", "doubleclickprotection");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText4(v);
                            state = 6;
                            continue outer;
                        }
                        state = 6;
                        continue outer;
                    case  6 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText3(v);
                            state = 9;
                            continue outer;
                        }
                        state = 9;
                        continue outer;
                    case  9 :
                        attIdx = context.getAttribute("", "label");
                        if (attIdx >= 0) {
                            String v = context.eatAttribute(attIdx);
                            eatText1(v);
                            state = 12;
                            continue outer;
                        }
                        state = 12;
                        continue outer;
                    // State 12 accepts only settings elements. A view whose first child is a
                    // component, defaultbuttons or anything else does not fail here. It moves to
                    // 13 and the same element is tested again there, so removing that fall-through
                    // would reject views that have no settings.
                    case  12 :
                        // The element checks compare strings by identity, not equals(), which the
                        // StringEquality suppression above acknowledges. They match only when the
                        // uri and local name passed in are the same String instances as these
                        // literals. Since literals are interned, callers must pass interned names,
                        // or no branch matches and the element is handed back to the parent.
                        if (("vieweditrule" == ___local)&&("" == ___uri)) {
                            // The number passed with the child class is the state this handler
                            // resumes in once the child element ends. Settings resume at 13, so
                            // settings may keep following one another.
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewaddrule" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewreference" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewfollower" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("onload" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("onview" == ___local)&&("" == ___uri)) {
                            // The onload, onview, properties and callableactions elements all go
                            // into the same settings list as the rule and reference elements. The
                            // list keeps document order across the different kinds.
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("callableactions" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        state = 13;
                        // No settings element matched. State 13 repeats the settings checks and
                        // adds the components and defaultbuttons, so this element gets its second
                        // chance there.
                        continue outer;
                    // State 13 is entered after the attributes and after each settings child. It
                    // accepts further settings, the first component, or defaultbuttons. Any
                    // settings element can follow another, in any order and any number of times.
                    case  13 :
                        if (("vieweditrule" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesVieweditruleImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewaddrule" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewaddruleImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewreference" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewreferenceImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("viewfollower" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesViewfollowerImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("onload" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnloadImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("onview" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesOnviewImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("properties" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesPropertiesImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("callableactions" == ___local)&&("" == ___uri)) {
                            _getSettings().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewNodesCallableactionsImpl.class, 13, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("textcomponent" == ___local)&&("" == ___uri)) {
                            // Components resume at 14, which from then on excludes settings.
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("textareacomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("listcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datecomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("tabcomponent" == ___local)&&("" == ___uri)) {
                            // Like every component branch here, tabcomponent is added to the
                            // shared children list, so the different component kinds stay in
                            // document order relative to each other.
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("informationcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("selectcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("labelcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("numbercomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("captchacomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("defaultbuttons" == ___local)&&("" == ___uri)) {
                            // The defaultbuttons element gets no object of its own here. Its
                            // attributes are pushed onto the context so the nested button handler
                            // can still read them, and this handler stays in charge with state 15
                            // waiting for the button.
                            context.pushAttributes(__atts, false);
                            state = 15;
                            return ;
                        }
                        // An element that is neither a setting, a component nor defaultbuttons
                        // ends this view's content. The event is handed back to the parent handler
                        // along with the element, so nothing is dropped.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // State 14 is reached only after a component. It accepts more components or
                    // defaultbuttons but no settings, so a settings element placed after a
                    // component reaches the revert below instead of being added to the settings
                    // list.
                    case  14 :
                        if (("textcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("fileuploadcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFileuploadcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("passwordcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentPasswordcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("textareacomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTextareacomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("listcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentListcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datecomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatecomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourcelistcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcelistcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourceselectcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourceselectcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("buttoncomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentButtoncomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("tabcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentTabcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("informationcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentInformationcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("versioningcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioningcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("feedbackcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentFeedbackcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("nestedformcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNestedformcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("datasourcetreecomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDatasourcetreecomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("checkboxcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCheckboxcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("selectcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentSelectcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("labelcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentLabelcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("downloadcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentDownloadcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("versioninformationcomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentVersioninformationcomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("numbercomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentNumbercomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("captchacomponent" == ___local)&&("" == ___uri)) {
                            _getChildren().add(((com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.AnyComponentCaptchacomponentImpl.class, 14, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("defaultbuttons" == ___local)&&("" == ___uri)) {
                            // This pushes the same attributes as in state 13. Reaching
                            // defaultbuttons from either state leaves the context in the same
                            // shape for state 15.
                            context.pushAttributes(__atts, false);
                            state = 15;
                            return ;
                        }
                        // Same hand-back as in state 13, applied here to anything other than a
                        // component or defaultbuttons once components have started.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  15 :
                        if (("button" == ___local)&&("" == ___uri)) {
                            // The button becomes the view's default button container and parsing
                            // resumes at state 16. A second button would replace the first one,
                            // since the field holds a single value.
                            _DefaultButtonContainer = ((com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl) spawnChildFromEnterElement(com.elbedor.portalnode.genericmodules.object.jaxb.impl.ViewImpl.DefaultbuttonsTypeImpl.class, 16, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Inside defaultbuttons only button is handled. Any other element falls
                        // out of the switch to the base handler below.
                        break;
                    case  17 :
                        // In state 17 every element belongs to the parent, so no child is
                        // accepted.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                // This is reached by the break in state 15 and by any state without its own case,
                // such as 16. The base handler decides what an unexpected element means there.
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

    }

}
