package com.elbedor.portalnode.portal;

import java.util.Map;

/*
 * Allows access to parameters and sessions based on portlets. These Parameters are delivered to the Methode handlePortalAction in the (Doc-)-Tag-Handler
 **/

public interface ParameterDispatcher {
    /**
     * Single-valued access; getParameters returns every value for the key.
     */
    public String getParameter(String key);

    public String[] getParameters(String key);

    public Map getParameterMap();
}
