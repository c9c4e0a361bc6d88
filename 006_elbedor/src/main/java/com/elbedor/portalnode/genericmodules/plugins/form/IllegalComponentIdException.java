package com.elbedor.portalnode.genericmodules.plugins.form;

/**
 * Checked exception raised when a form does not accept an element's id, for example from
 * Form.registerElement or Form.setComponent. Callers of setForm must therefore handle it. The
 * constructors only pass message and cause on to Exception.
 */
public class IllegalComponentIdException extends Exception {

	/**
	 * Constructs a new exception with {@code null} as its detail message.
	 * The cause is not initialized, and may subsequently be initialized by a
	 * call to {@link #initCause}.
	 */
	public IllegalComponentIdException() {
		super();
	}

	/**
	 * Constructs a new exception with the specified detail message.  The
	 * cause is not initialized, and may subsequently be initialized by
	 * a call to {@link #initCause}.
	 *
	 * @param message the detail message. The detail message is saved for
	 * later retrieval by the {@link #getMessage()} method.
	 */
	public IllegalComponentIdException(String message) {
		super(message);
	}

	/**
	 * Constructs a new exception with the specified cause and a
	 * detail message of {@code (cause==null ? null : cause.toString())}
	 * (which typically contains the class and detail message of {@code cause}).
	 *
	 * @param cause the cause (which is saved for later retrieval by the
	 * {@link #getCause()} method).  (A <code>null</code> value is
	 * permitted, and indicates that the cause is nonexistent or
	 * unknown.)
	 */
	public IllegalComponentIdException(Throwable cause) {
		super(cause);
	}

	/**
	 * Constructs a new exception with the specified detail message and
	 * cause.  <p>Note that the detail message associated with
	 * {@code cause} is <i>not</i> automatically incorporated into
	 * this exception's detail message.
	 *
	 * @param message the detail message (which is saved for later retrieval
	 * by the {@link #getMessage()} method).
	 * @param cause the cause (which is saved for later retrieval by the
	 * {@link #getCause()} method).  (A <tt>null</tt> value is
	 * permitted, and indicates that the cause is nonexistent or
	 * unknown.)
	 */
	public IllegalComponentIdException(String message, Throwable cause) {
		super(message, cause);
	}
}
