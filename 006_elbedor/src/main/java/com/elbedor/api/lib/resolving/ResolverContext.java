package com.elbedor.api.lib.resolving;

/**
 * A named context (such as "portal") that is registered at the
 * {@link ResolverContextHandler}. Property paths starting with the name of the
 * context are resolved against the resolvable the context currently provides,
 * when the base object of the path does not know the name itself.
 */
public interface ResolverContext {

	/**
	 * Get the resolvable that stands for the context at this moment (e.g. the
	 * portal of the current request)
	 * @return resolvable or null if the context is not available now
	 */
	Resolvable getResolvable();
}
