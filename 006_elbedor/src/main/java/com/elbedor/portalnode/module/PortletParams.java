package com.elbedor.portalnode.module;

/**
 * Interface for all classes, that implement params for portlets
 *
 */
public interface PortletParams {
}
