package com.elbedor.contentnode.servlet;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;

/**
 * Response builder for Plain responses.
 */
public class PlainResponseBuilder implements ResponseBuilder {

	/**
	 * @see com.elbedor.contentnode.servlet.ResponseBuilder#render(java.io.PrintWriter, java.lang.String, java.lang.String, java.util.Map, java.util.Collection)
	 */
	public void render(PrintWriter writer, String source, String returnCode, Map params, Collection messages) {
		// Only the source is written, with no header. The return code, params and messages are
		// ignored, so the client receives the raw rendered content.
		writer.print(source);
	}

	/**
	 * @see com.elbedor.contentnode.servlet.ResponseBuilder#render(java.io.PrintWriter, java.lang.String, java.lang.String, java.util.Map)
	 */
	public void render(PrintWriter writer, String source, String returnCode, Map params) {
		render(writer, source, returnCode, params, null);
	}

	/**
	 * @see com.elbedor.contentnode.servlet.ResponseBuilder#render(java.io.PrintWriter, java.lang.String, java.lang.String)
	 */
	public void render(PrintWriter writer, String source, String returnCode) {
		render(writer, source, returnCode, null, null);
	}

}
