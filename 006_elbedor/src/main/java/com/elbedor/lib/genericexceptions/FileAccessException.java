package com.elbedor.lib.genericexceptions;


/**
 * Thrown when a file cannot be read or written.
 */
public class FileAccessException extends Exception {

	private static final long serialVersionUID = 1L;

	public FileAccessException() {
		super();
	}

	public FileAccessException(String message) {
		super(message);
	}

	public FileAccessException(String message, Throwable cause) {
		super(message, cause);
	}

	public FileAccessException(Throwable cause) {
		super(cause);
	}
}
