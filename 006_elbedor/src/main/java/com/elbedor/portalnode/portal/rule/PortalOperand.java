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
 * Rule operand that allows to access arbitrary information from a portal page.
 */
public class PortalOperand implements Operand, EventHandler {

	/**
	 * path to the information to access
	 */
	private String portalObjectPath;

	/**
	 * portal the information belongs to
	 */
	private Portal portalResolver;

	/**
	 * name of the event the listener is registered for
	 */
	private String eventPath;

	/**
	 * Listener that will be notified on changes
	 */
	private InvalidationListener listener;

	/**
	 * Create a new instance
	 * @param portalObjectPath path to the information to access
	 * @param portalResolver portal the information belongs to
	 */
	public PortalOperand(String portalObjectPath, Portal portalResolver) {
		this.portalObjectPath = portalObjectPath;
		this.portalResolver = portalResolver;
		this.eventPath = null;
	}

	/**
	 * Invalidate the bound listener
	 * @param e event
	 */
	public void handleEvent(ActionEvent e) {
		// Events are ignored once removeListener has cleared the listener.
		if (listener != null) {
			listener.invalidate();
		}
	}

	/**
	 * Set the given listener
	 * @see com.elbedor.lib.parser.rule.Operand#setInvalidateListener(com.elbedor.lib.base.InvalidationListener)
	 */
	public void setInvalidateListener(InvalidationListener listener) {
		this.listener = listener;
		// Only paths below "portal.modules" that go past the module name register with the event
		// broker. For any other path the listener is stored but never notified.
		String modulePath = extractModulePath();

		if (modulePath != null) {
			// For example, this gives "portal.modules.com_elbedor_SampleModule.onChange", so any
			// change event of that module invalidates this operand.
			eventPath = modulePath + "." + "onChange";
			portalResolver.getEventBroker().addListener(this, eventPath);
		}
	}

	/**
	 * Remove the listener
	 * @see com.elbedor.lib.parser.rule.Operand#removeListener()
	 */
	public void removeListener() {
		listener = null;
		if (eventPath != null) {
			portalResolver.getEventBroker().removeListener(this, eventPath);
		}
	}

	/**
	 * As being part of the "portal.modules" collection,
	 * the module path (without attribute) can be extracted...
	 * e.g. from 'portal.modules.com_elbedor_SampleModule.renderResult.text'
	 * the module path is 'portal.modules.com_elbedor_SampleModule'
	 * all listeners thereon will be informed about changes.
	 * @return module path
	 */
	private String extractModulePath() {
		String modulePath = null;

		if(portalObjectPath.startsWith("portal.modules")) {
			// "portal.modules" is 14 characters long, so the search starts at index 15, past the
			// dot after "modules". The dot found is the one that ends the module name. A path such
			// as "portal.modules.X" has no further dot, so it yields null.
			int dotIndex = portalObjectPath.indexOf('.', ("portal.modules".length() + 1));
			if(dotIndex >= 0) {
				modulePath = portalObjectPath.substring(0, dotIndex);
			}
		}

		return modulePath;
	}

	/**
	 * Resolves the value of the portal object path
	 * @see com.elbedor.lib.parser.rule.Operand#getValue()
	 */
	public String getValue() {
		try {
			Object obj = portalResolver.resolveProperty(portalObjectPath);

			// An unresolvable path prints the stack trace and gives null. getValues gives null
			// silently in the same case.
			return ObjectTransformer.getString(obj, null);
		} catch (UnknownPropertyException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Resolves the values of the portal object path
	 * @see com.elbedor.lib.parser.rule.Operand#getValues()
	 */
	public String[] getValues() {
		try {
			Object obj = portalResolver.resolveProperty(portalObjectPath);

			if (obj == null) {
				return null;
			} else if (obj instanceof Collection) {
				Collection c = (Collection) obj;
				String[] ret = new String[c.size()];
				Iterator it = c.iterator();
				int i = 0;

				while (it.hasNext()) {
					Object o = it.next();

					ret[i++] = ObjectTransformer.getString(o, null);
				}
				return ret;
			} else {
				// A single non-collection value is wrapped in a one-element array.
				return new String[] { ObjectTransformer.getString(obj, null) };
			}
		} catch (UnknownPropertyException e) {
			return null;
		}
	}

	/**
	 * Returns a String representation of this PortalOperand
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		return "[portal:path=" + portalObjectPath + "]";
	}

	/**
	 * Creates a deep Copy of this PortalOperand
	 * 
	 * @return Operand-Implementation
	 * @throws UnsupportedOperationException
	 *             Always ! - Implementation not needed !
	 */
	public Operand deepCopy(RuleTree ruleTree) {
		// This always throws, so rule trees holding a PortalOperand cannot be deep-copied.
		throw new UnsupportedOperationException(
				"PortalOperand has not yet a 'deepCopy' implemented - shouldn't be needed tough !");
	}
}
