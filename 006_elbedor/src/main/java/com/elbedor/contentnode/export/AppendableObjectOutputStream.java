package com.elbedor.contentnode.export;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 * Object output stream that appends to a file an ObjectOutputStream already wrote: it writes no
 * stream header, so one ObjectInputStream reads the objects of both.
 */
public class AppendableObjectOutputStream extends ObjectOutputStream {

	/**
	 * Create a stream appending to the given output
	 * @param out output (positioned at the end of an object stream)
	 * @throws IOException on failure
	 */
	public AppendableObjectOutputStream(OutputStream out) throws IOException {
		super(out);
	}

	protected void writeStreamHeader() throws IOException {
		// a reset marker instead of a second header, which a reader would not expect
		reset();
	}
}
