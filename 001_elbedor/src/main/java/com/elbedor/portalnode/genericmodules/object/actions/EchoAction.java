/*
 * Logs every request parameter at INFO level, always returning true and setting nothing on the
 * response. Plain values go on one line with their runtime class; a collection gets a header line,
 * then one line per element. The logger's level is forced to INFO for the loop and restored in a
 * finally block, so the output shows even when the configured level is higher.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

import org.apache.log4j.Level;

/**
 * An action to simply output all request parameters (this is intended to be used
 * for debugging purposes)
 */
public class EchoAction extends GenericPluggableAction {

    /* (non-Javadoc)
     * @see com.elbedor.api.portalnode.action.GenericPluggableAction#processAction(com.elbedor.api.portalnode.action.PluggableActionRequest, com.elbedor.api.portalnode.action.PluggableActionResponse)
     */
    public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {

        Set parameterNames = request.getParameterNames();
        // Locking the logger keeps other code that locks the same logger from changing or
        // restoring its level while this loop runs.
        synchronized (logger) {
            // In log4j this is null when no level was set on this logger directly, and restoring
            // null makes it inherit its parent's level again.
            Level oldLevel = logger.getLevel();

            logger.setLevel(Level.INFO);
            try {
                for (Iterator parameterIterator = parameterNames.iterator(); parameterIterator.hasNext();) {
                    String parameterName = (String) parameterIterator.next();
                    Object value = request.getParameter(parameterName);

                    if (value instanceof Collection) {
                        Collection colValue = (Collection) value;

                        logger.info(parameterName + ":");
                        for (Iterator valueIterator = colValue.iterator(); valueIterator.hasNext();) {
                            Object object = valueIterator.next();

                            // Null elements are printed without a class name, since calling
                            // getClass on them would throw.
                            if (object != null) {
                                logger.info("\t" + object + "\t(" + object.getClass().getName() + ")");
                            } else {
                                logger.info("\t" + object);
                            }
                        }
                    } else if (value != null) {
                        logger.info(parameterName + ": " + value + "\t(" + value.getClass().getName() + ")");
                    } else {
                        logger.info(parameterName + ": " + value);
                    }
                }
            } finally {
                // Runs even if a value's toString throws, so the logger never stays stuck at INFO.
                logger.setLevel(oldLevel);
            }
        }
        return true;
    }
}
