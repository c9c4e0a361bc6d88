package com.elbedor.lib.debug;

import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

/**
 * Debug output by area, written to the log4j logger "com.elbedor.lib.debug.Debug" (with ".area"
 * for a named area) at level DEBUG.
 */
public final class Debug {

	private Debug() {}

	/**
	 * Apply the log4j settings (the keys beginning with "log4j.") among the portal parameters
	 * @param parameters portal parameters
	 */
	public static void init(Properties parameters) {
		Properties log4j = new Properties();
		for (Iterator it = parameters.entrySet().iterator(); it.hasNext();) {
			Map.Entry entry = (Map.Entry) it.next();
			if (entry.getKey().toString().startsWith("log4j.")) {
				log4j.put(entry.getKey(), entry.getValue());
			}
		}
		if (!log4j.isEmpty()) {
			PropertyConfigurator.configure(log4j);
		}
	}

	/**
	 * @param area debug area ("" for the general area)
	 * @return true when debug output of the area is written
	 */
	public static boolean isEnabled(String area) {
		return getLogger(area).isDebugEnabled();
	}

	public static void print(String area, String message) {
		getLogger(area).debug(message);
	}

	public static void println(String area, String message) {
		getLogger(area).debug(message);
	}

	private static Logger getLogger(String area) {
		return Logger.getLogger(area == null || area.length() == 0 ? Debug.class.getName() : Debug.class.getName() + "." + area);
	}
}
