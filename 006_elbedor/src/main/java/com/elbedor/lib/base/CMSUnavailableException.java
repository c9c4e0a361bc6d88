/*
 * Defines a NodeException subtype whose four constructors each pass their message and cause
 * unchanged to the matching superclass constructor.
 */
package com.elbedor.lib.base;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Thrown when the content repository cannot be reached.
 */
public class CMSUnavailableException extends NodeException {

	/**
	 * Changing this value makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	public CMSUnavailableException() {
		super();
	}

	public CMSUnavailableException(String message) {
		super(message);
	}

	public CMSUnavailableException(String message, Throwable cause) {
		super(message, cause);
	}

	public CMSUnavailableException(Throwable cause) {
		super(cause);
	}
}
