package com.elbedor.contentnode.servlet.queue;

import com.elbedor.lib.log.NodeLogger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Base of the queue entries: the id parameter and the additional parameters (a query string
 * key=value&amp;key=value, URL encoded) of an entry, and the creation of a new entry of the same kind
 * by its type.
 */
public abstract class AbstractInvokerQueueEntry implements InvokerQueueEntry {

	/** logger */
	private static NodeLogger entryLogger = NodeLogger.getNodeLogger(AbstractInvokerQueueEntry.class);

	/** the id parameter */
	protected String idParameter;

	/** the additional parameters as given */
	protected String additionalParameters;

	/** the parameters */
	protected Map parameters = new HashMap();

	public String getIdParameter() {
		return idParameter;
	}

	public String getAdditionalParameters() {
		return additionalParameters;
	}

	public void setParameter(String key, String value) {
		parameters.put(key, value);
	}

	public String getParameter(String key) {
		return (String) parameters.get(key);
	}

	/**
	 * Create a new entry of this kind when the type is this entry's type
	 * @param type type of the entry
	 * @param idparam id parameter
	 * @param additionalparam additional parameters (key=value&amp;key=value, URL encoded; may be null)
	 * @return the new entry, or null when the type is another one
	 */
	public InvokerQueueEntry createQueueEntry(String type, String idparam, String additionalparam) {
		if (!getType().equals(type)) {
			return null;
		}
		AbstractInvokerQueueEntry entry;

		try {
			entry = (AbstractInvokerQueueEntry) getClass().newInstance();
		} catch (Exception e) {
			entryLogger.error("Error while creating a queue entry of type {" + type + "}", e);
			return null;
		}
		entry.idParameter = idparam;
		entry.additionalParameters = additionalparam;
		if (additionalparam != null) {
			String[] pairs = additionalparam.split("&");

			for (int i = 0; i < pairs.length; i++) {
				if (pairs[i].length() == 0) {
					continue;
				}
				int eq = pairs[i].indexOf('=');

				try {
					if (eq < 0) {
						entry.setParameter(URLDecoder.decode(pairs[i], "UTF-8"), "");
					} else {
						entry.setParameter(URLDecoder.decode(pairs[i].substring(0, eq), "UTF-8"), URLDecoder.decode(pairs[i].substring(eq + 1), "UTF-8"));
					}
				} catch (UnsupportedEncodingException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return entry;
	}

	public void cleanUp() {}
}
