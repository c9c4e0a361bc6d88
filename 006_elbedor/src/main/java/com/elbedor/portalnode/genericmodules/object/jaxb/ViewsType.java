package com.elbedor.portalnode.genericmodules.object.jaxb;

import java.util.List;

/**
 * Holds a raw list of views and a default view string, each with its own isSet and unset methods.
 */
public interface ViewsType {
    List getView();

    boolean isSetView();

    void unsetView();

    String getDefaultView();

    void setDefaultView(String value);

    boolean isSetDefaultView();

    void unsetDefaultView();
}
