package com.elbedor.api.lib.resolving;

import java.io.IOException;
import java.io.InputStream;

/**
 * Resolvable that is able to deliver (large) property values as streams
 * instead of loading them into memory.
 */
public interface StreamingResolvable extends Resolvable {

	/**
	 * Check whether the given property can be streamed
	 * @param name property name
	 * @return true when the property is streamable
	 */
	boolean isStreamable(String name);

	/**
	 * Get the number of streams (values) of the given property
	 * @param name property name
	 * @return number of streams
	 */
	int getNumStreams(String name);

	/**
	 * Open a stream to the value with the given index of the property
	 * @param name property name
	 * @param n index of the value (starting with 0)
	 * @return input stream
	 * @throws IOException when the stream cannot be opened
	 */
	InputStream getInputStream(String name, int n) throws IOException;
}
