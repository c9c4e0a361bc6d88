package com.elbedor.contentnode.servlet;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Map;

/**
 * The classes implementing this interface are responsible of building the text response for the servlet.
 */
public interface ResponseBuilder {

	/**
	 * Render the given source to the output writer with param Map and messages Collection.
	 * @param writer Writer used to write the response.
	 * @param source Rendered source code.
	 * @param returnCode ReturnCode for the servlet.
	 * @param params Additional parameters that shall be added to the servlet result (may be null).
	 * @param messages Collection with NodeMessage instances to be added to the servlet result (may be null)
	 */
	public void render(PrintWriter writer, String source, String returnCode, Map params, Collection messages);

	/**
	 * Render the given source to the output writer with param Map.
	 * @param writer Writer used to write the response.
	 * @param source Rendered source code.
	 * @param returnCode ReturnCode for the servlet.
	 * @param params Additional parameters that shall be added to the servlet result (may be null).
	 */
	public void render(PrintWriter writer, String source, String returnCode, Map params);

	/**
	 * Render the given source to the output writer.
	 * @param writer Writer used to write the response.
	 * @param source Rendered source code.
	 * @param returnCode ReturnCode for the servlet.
	 */
	public void render(PrintWriter writer, String source, String returnCode);
}
