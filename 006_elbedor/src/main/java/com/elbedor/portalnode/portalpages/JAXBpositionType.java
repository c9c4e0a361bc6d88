/*
 * Declares one position on a page: its id, the portlets it holds, a default window state and the
 * allowed window states. Each has a getter, a setter, an isSet query and an unset method.
 */
package com.elbedor.portalnode.portalpages;

public interface JAXBpositionType {
    /**
     * Allowed window states are a string array, read or replaced whole or by index in the same way
     * as the list types, with their own length method.
     */
    public String[] getAllowedwindowstates();

    public String getAllowedwindowstates(int index);

    public int getAllowedwindowstatesLength();

    public void setAllowedwindowstates(String[] vAllowedwindowstates);

    public String setAllowedwindowstates(int idx, String vAllowedwindowstates);

    public boolean isSetAllowedwindowstates();

    public void unsetAllowedwindowstates();

    public JAXBportletsType getPortlets();

    public void setPortlets(JAXBportletsType vPortlets);

    public boolean isSetPortlets();

    public void unsetPortlets();

    public String getDefaultwindowstate();

    public void setDefaultwindowstate(String vDefaultwindowstate);

    public boolean isSetDefaultwindowstate();

    public void unsetDefaultwindowstate();

    public String getId();

    public void setId(String vId);

    public boolean isSetId();

    public void unsetId();
}
