package com.elbedor.portalnode.portal;

import javax.portlet.WindowState;

/**
 * This class provides additional Window States in addition to the standard JSR 168 window states
 * 
 */
public class ElbedorWindowState {
    /**
     * Window State for a hidden Portlet
     */
    static public final WindowState HIDDEN = new WindowState("GTI_HIDDEN");

    /**
     * Window State for a single Portlet
     */
    static public final WindowState SINGLE = new WindowState("GTI_SINGLE");
}
