/*
 * Declares a value whose content is an untyped list with isSet and unset but no setter, plus three
 * nested element types: Prule, Pobject and Pcondition. Each of the three extends
 * javax.xml.bind.Element and carries one String value with a getter, a setter, isSet and unset.
 */
package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

import javax.xml.bind.Element;

public interface PBoolean {

    public List getContent();


    public boolean isSetContent();


    public void unsetContent();



    public interface Prule
        extends Element {


        public String getValue();


        public void setValue(String value);


        public boolean isSetValue();


        public void unsetValue();

    }



    public interface Pobject
        extends Element {


        public String getValue();


        public void setValue(String value);


        public boolean isSetValue();


        public void unsetValue();

    }



    public interface Pcondition
        extends Element {


        public String getValue();


        public void setValue(String value);


        public boolean isSetValue();


        public void unsetValue();

    }

}
