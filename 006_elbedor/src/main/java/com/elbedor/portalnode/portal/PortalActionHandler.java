package com.elbedor.portalnode.portal;

/*
 * Portlet-Handler-Interface for the socket setup
 **/

public interface PortalActionHandler {
    /**
     * Called with the action name, the target portal and its parameters.
     */
    public void handlePortalAction(String action, Portal myPortal, ParameterDispatcher eParameter);
}
