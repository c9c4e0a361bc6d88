package com.elbedor.api.lib.resolving;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Registry of the named resolver contexts (e.g. "portal"), which are used as a
 * fallback when the first name of a property path cannot be resolved against
 * the base object.
 */
public final class ResolverContextHandler {

	/**
	 * registered contexts per name
	 */
	private static Map<String, ResolverContext> contexts = new ConcurrentHashMap<String, ResolverContext>();

	private ResolverContextHandler() {}

	/**
	 * Register the context under the given name (replaces an earlier one)
	 * @param name name of the context
	 * @param context context
	 */
	public static void registerContext(String name, ResolverContext context) {
		contexts.put(name, context);
	}

	/**
	 * Remove the context with the given name
	 * @param name name of the context
	 */
	public static void unregisterContext(String name) {
		contexts.remove(name);
	}

	/**
	 * Get the resolvable the context with the given name currently provides
	 * @param name name of the context
	 * @return resolvable or null if no such context is registered or available
	 */
	public static Resolvable getContextResolvable(String name) {
		ResolverContext context = name != null ? contexts.get(name) : null;

		return context != null ? context.getResolvable() : null;
	}
}
