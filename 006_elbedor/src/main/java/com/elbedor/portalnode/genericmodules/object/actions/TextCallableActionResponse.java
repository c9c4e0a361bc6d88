package com.elbedor.portalnode.genericmodules.object.actions;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * Abstract implementation of a text based CallableActionResponse, which generates an input stream from the response and returns false for isBinary
 */
public abstract class TextCallableActionResponse implements CallableActionResponse {

	/**
	 * {@inheritDoc}
	 */
	public InputStream getResponseStream() {
		try {
			// Every Java platform supports UTF-8, so the catch is not reached in practice.
			return new ByteArrayInputStream(getResponse().getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			return null;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean isBinary() {
		return false;
	}
}
