package com.elbedor.portalnode.portlet;

import java.io.IOException;

import javax.servlet.ServletOutputStream;
import javax.servlet.WriteListener;

/**
 * Dummy servlet output stream, which allows to handle servlet output, but does
 * not do anything with the data.
 */
public class DummyServletOutputStream extends ServletOutputStream {

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.io.OutputStream#write(int)
	 */
	public void write(int b) throws IOException {
	// do nothing
	}

	public boolean isReady() {
		return true;
	}

	public void setWriteListener(WriteListener writeListener) {
	// do nothing
	}

}
