/*
 * Servlet output stream whose write discards each byte, so anything written to it is lost.
 */
package com.elbedor.portalnode.portlet;

import java.io.IOException;

import javax.servlet.ServletOutputStream;

public class DummyServletOutputStream extends ServletOutputStream {

	/* (non-Javadoc)
	 * @see java.io.OutputStream#write(int)
	 */
	public void write(int b) throws IOException {
		// do nothing
	}

}
