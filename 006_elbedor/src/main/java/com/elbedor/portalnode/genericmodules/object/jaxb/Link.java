/*
 * Declares the accessors of a link: action, view id, link rule and a nested sets object, each as a
 * getter, a setter, an isSet query and an unset call. The nested SetsType holds an untyped list.
 * SetType describes one set through a component String with a filter rule, a filter label and an
 * active tab.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

public interface Link {

    public String getAction();


    public void setAction(String value);


    public boolean isSetAction();


    public void unsetAction();


    public String getViewId();


    public void setViewId(String value);


    public boolean isSetViewId();


    public void unsetViewId();


    public SetsType getSets();


    public void setSets(SetsType value);


    public boolean isSetSets();


    public void unsetSets();


    public String getLinkRule();


    public void setLinkRule(String value);


    public boolean isSetLinkRule();


    public void unsetLinkRule();



    public interface SetsType {


        /**
         * Returns a raw List and no setter is declared, so the type of its items is not fixed by
         * this interface and the list is reached only through this getter.
         */
        public List getSet();


        public boolean isSetSet();


        public void unsetSet();



        public interface SetType {


            public String getComponent();


            public void setComponent(String value);


            public boolean isSetComponent();


            public void unsetComponent();


            public String getFilterRule();


            public void setFilterRule(String value);


            public boolean isSetFilterRule();


            public void unsetFilterRule();


            public String getFilterLabel();


            public void setFilterLabel(String value);


            public boolean isSetFilterLabel();


            public void unsetFilterLabel();


            public String getActiveTab();


            public void setActiveTab(String value);


            public boolean isSetActiveTab();


            public void unsetActiveTab();

        }

    }

}
