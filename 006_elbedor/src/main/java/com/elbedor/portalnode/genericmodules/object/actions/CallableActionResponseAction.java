package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.PluggableAction;

/**
 * Marker Interface for Pluggable Actions, which are set as a response for
 * Callable (Ajax) Requests.
 */
public interface CallableActionResponseAction extends PluggableAction {
}
