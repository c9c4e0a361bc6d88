package com.elbedor.portalnode.genericmodules.object.actions;

import java.io.InputStream;

/**
 * Interface for responses on Callable (ajax) requests.
 */
public interface CallableActionResponse {

	/**
	 * Get the Response body.
	 * @return The response body or null when it is binary or unknown.
	 */
	public String getResponse();

	/**
	 * Get the Response body as InputStream.
	 * @return null, if the response is a String.
	 */
	public InputStream getResponseStream();

	/**
	 * TRUE, if the response consists of binary data (such as images or files).
	 */
	public boolean isBinary();

	/**
	 * Get the mime type of the response or null when it is unknown.
	 */
	public String getMimeType();

	/**
	 * Merge with a text response.
	 * 
	 * Merges together with another text-based response, which means the another
	 * responses text content is added to this text content.
	 * 
	 * @param response merged response (must be not null and must not contain any binary data).
	 * @throws IncompatibleCallableActionResponseException When the response instance cannot be merged with the given response object
	 */
	public void mergeResponse(CallableActionResponse response) throws IncompatibleCallableActionResponseException;
}
