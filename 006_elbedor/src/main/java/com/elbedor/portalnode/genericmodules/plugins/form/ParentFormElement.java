/*
 * Pairs a parent element with this element's name inside it; AbstractFormElement.onFocus calls
 * parentElement.focus(elementName) on each pair.
 */
package com.elbedor.portalnode.genericmodules.plugins.form;

public class ParentFormElement {

    public String elementName;
    public FormElement parentElement;

    public ParentFormElement(FormElement parentElement, String elementName) {
        this.elementName = elementName;
        this.parentElement = parentElement;
    }

}
