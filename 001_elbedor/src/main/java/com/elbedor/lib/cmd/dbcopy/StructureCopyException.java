package com.elbedor.lib.cmd.dbcopy;

/**
 * Exception that can be thrown while copying a structure.
 */
public class StructureCopyException extends Exception {

	/**
	 * Checked exception, so callers must catch or declare it; message and cause stay null.
	 */
	public StructureCopyException() {
		super();
	}

	/**
	 * @param message detail message
	 */
	public StructureCopyException(String message) {
		super(message);
	}

	/**
	 * @param cause cause of the exception
	 */
	public StructureCopyException(Throwable cause) {
		// The detail message becomes cause.toString(), or null when cause is null.
		super(cause);
	}

	/**
	 * @param message detail message
	 * @param cause cause of the exception
	 */
	public StructureCopyException(String message, Throwable cause) {
		super(message, cause);
	}

}
