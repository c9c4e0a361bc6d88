package com.elbedor.api.portalnode.event;

import com.elbedor.api.lib.exception.NodeException;

/**
 * NoEventsAllowedException indicates a placeholders does not want to handle any events
 */
public class NoEventsAllowedException extends NodeException {

}
