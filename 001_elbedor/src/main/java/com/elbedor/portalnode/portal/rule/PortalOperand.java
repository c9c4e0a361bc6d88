/*
 * Resolves a dotted portal path to values for rule evaluation: getValue returns one string, while
 * getValues returns one string per collection element. When an invalidation listener is set and
 * the path lies under a module in "portal.modules", the operand subscribes itself to that module's
 * "onChange" event on the portal's event broker. Each such event then calls the listener's
 * invalidate, until removeListener clears the listener and unsubscribes.
 */
package com.elbedor.portalnode.portal.rule;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.UnknownPropertyException;
import com.elbedor.api.lib.rule.RuleTree;
import com.elbedor.api.portalnode.event.ActionEvent;
import com.elbedor.api.portalnode.event.EventHandler;
import com.elbedor.lib.base.InvalidationListener;
import com.elbedor.lib.parser.rule.Operand;
import com.elbedor.portalnode.portal.Portal;

import java.util.Collection;
import java.util.Iterator;

/**
 * This operand is a helper to extract values from the current portal. 
 * It implements {@link EventHandler} to know when it has to invalidate
 * the calculated rules.
 */
public class PortalOperand implements Operand, EventHandler {
	
	private String portalObjectPath;
	
	private Portal portalResolver;
	
	/**
	 * Set only when setInvalidateListener finds a module path, so removeListener unsubscribes from
	 * the same event it registered.
	 */
	private String eventPath;
	
	private InvalidationListener listener;
	
	public PortalOperand(String portalObjectPath, Portal portalResolver) {
		this.portalObjectPath = portalObjectPath;
		this.portalResolver = portalResolver;
		this.eventPath = null;
	}
	
	/**
	 * Called by the event broker for the subscribed onChange event; once removeListener has
	 * cleared the listener, events are ignored.
	 */
	public void handleEvent(ActionEvent e) {
		if (listener != null) {
			listener.invalidate();
		}
	}
	
	public void setInvalidateListener(InvalidationListener listener) {
		this.listener = listener;
		String modulePath = extractModulePath();
		if (modulePath != null) {
			eventPath = modulePath + "." + "onChange";
			portalResolver.getEventBroker().addListener(
					this, eventPath);
		}
	}
	
	public void removeListener() {
		listener = null;
		if (eventPath != null) {
			portalResolver.getEventBroker().removeListener(
					this, eventPath);
		}
	}
	
	/**
	 * Example: for "portal.modules.news.title" the search starts at index 15, finds the dot at 19
	 * and returns "portal.modules.news"; "portal.modules.news" alone has no further dot and yields
	 * null, so no subscription happens.
	 */
	private String extractModulePath() {
		if (portalObjectPath.startsWith("portal.modules")) {
			int dotIndex = portalObjectPath.indexOf('.', "portal.modules".length() + 1);
			if (dotIndex >= 0) {
				return portalObjectPath.substring(0, dotIndex);
			}
		}

		return null;
	}
	
	public String getValue() {
		try {
			Object obj = portalResolver.resolveProperty(portalObjectPath);
			return ObjectTransformer.getString(obj, null);
		} catch (UnknownPropertyException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Unlike getValue, an unknown property yields null without printing a trace; a resolved null
	 * also yields null.
	 */
	public String[] getValues() {
		try {
			Object obj = portalResolver.resolveProperty(portalObjectPath);
			if (obj == null) {
				return null;
			}
			if (obj instanceof Collection) {
				Collection c = (Collection) obj;
				String[] ret = new String[c.size()];
				int i = 0;
				for (Iterator it = c.iterator(); it.hasNext(); ) {
					Object o = it.next();
					ret[i++] = ObjectTransformer.getString(o, null);
				}
				return ret;
			} else {
				return new String[] { ObjectTransformer.getString(obj, null) };
			}
		} catch (UnknownPropertyException e) {
			return null;
		}
	}
	
	public String toString() {
		return new StringBuffer("[")
			.append("portal:path=")
			.append(portalObjectPath)
			.append("]")
			.toString();
	}

	/**
	 * Always throws, so rule trees holding this operand cannot be deep-copied.
	 */
	public Operand deepCopy(RuleTree ruleTree) {
		throw new UnsupportedOperationException("PortalOperand has not yet a 'deepCopy' implemented - shouldn't be needed tough !");
	}
	
}
