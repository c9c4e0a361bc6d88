package com.elbedor.lib.cmd.dbcopy;

/**
 * Exception that can get thrown while copying a structure when
 * the copying process is interrupted. 
 */
public class StructureCopyInterruptedException extends StructureCopyException {

	/**
	 * As a subclass of StructureCopyException, a catch of the base type also takes this one, so
	 * catch it first to tell interruption apart.
	 */
	public StructureCopyInterruptedException() {
		super();
	}

	/**
	 * @param message detail message
	 */
	public StructureCopyInterruptedException(String message) {
		super(message);
	}

	/**
	 * @param cause cause of the exception
	 */
	public StructureCopyInterruptedException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param message detail message
	 * @param cause cause of the exception
	 */
	public StructureCopyInterruptedException(String message, Throwable cause) {
		super(message, cause);
	}

}
