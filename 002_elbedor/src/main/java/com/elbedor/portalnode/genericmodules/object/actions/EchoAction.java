/*
 * Logs every request parameter at INFO through the inherited logger, forcing that level for the
 * duration so the output appears whatever level is configured, and always returns true.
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

/** This action is for debugging purposes only. It will echo all request parameters to the log.
 */
public class EchoAction extends GenericPluggableAction {

	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		String parameterName;
		Set parameterNames = request.getParameterNames();
		Collection colValue;
		Object value;

		// Locking the logger keeps concurrent calls from interleaving their level changes, so each
		// call restores the level it found.
		synchronized (logger) {
			Level oldLevel = logger.getLevel();
			logger.setLevel(Level.INFO);
			try {
				for (Iterator iter = parameterNames.iterator(); iter.hasNext();) {
					parameterName = (String) iter.next();
					value = request.getParameter(parameterName);
					// A collection is logged as a name line plus one tab-indented line per
					// element, e.g. x=[a, null] gives 'x:', then 'a (java.lang.String)' and
					// 'null'.
					if (value instanceof Collection) {
						colValue = (Collection) value;
						logger.info(parameterName + ":");
						for (Iterator objectIterator = colValue.iterator(); objectIterator.hasNext();) {
							Object object = objectIterator.next();
							if (object != null) {
								logger.info("\t" + object + "\t(" + object.getClass().getName() + ")");
							} else {
								logger.info("\t" + object);
							}
						}
					} else {
						if (value != null) {
							logger.info(parameterName + ": " + value + "\t(" + value.getClass().getName() + ")");
						} else {
							logger.info(parameterName + ": " + value);
						}
					}
				}
			} finally {
				// Restored in finally so an exception thrown from a value's toString does not
				// leave the logger at INFO.
				logger.setLevel(oldLevel);
			}
		}
		return true;
	}

}
