package com.elbedor.contentnode.servlet;

import com.elbedor.lib.base.NodeMessage;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Simple ResponseBuilder, which writes a line based plain text response.
 * 
 */
public class SimpleResponseBuilder implements ResponseBuilder
{

	/**
	 * For example, return code "0", params {id=[1,2]} and no messages give the lines "CM/2 0",
	 * "p;id;1", "p;id;2" and an empty line, followed by the source. A null params map or message
	 * collection simply writes no lines of that kind.
	 */
	public void render(PrintWriter out, String source, String returnCode, Map params, Collection messages)
	{
		out.print("CM/2 ");
		out.println(returnCode);
		if (params != null) {
			Iterator it = params.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				String key = entry.getKey().toString();
				Object value = entry.getValue();

				// multi-valued params render one line per value
				if (value instanceof Collection) {
					Iterator valueIt = ((Collection) value).iterator();

					while (valueIt.hasNext()) {
						Object v = valueIt.next();

						renderParam(out, key, v.toString());
					}
					continue;
				}
				if (value instanceof Object[]) {
					Object[] array = (Object[]) value;

					for (int i = 0; i < array.length; i++) {
						renderParam(out, key, array[i].toString());
					}
					continue;
				}
				renderParam(out, key, value.toString());
			}
		}
		if (messages != null) {
			Iterator it = messages.iterator();

			while (it.hasNext()) {
				// Every element of messages must be a NodeMessage, or the cast throws
				// ClassCastException.
				NodeMessage message = (NodeMessage) it.next();

				renderMessage(out, message);
			}
		}
		// empty line separates the header from the content
		out.println();
		// Printed without a trailing line break.
		out.print(source);
	}

	public void render(PrintWriter out, String source, String returnCode, Map params)
	{
		render(out, source, returnCode, params, null);
	}

	public void render(PrintWriter out, String source, String returnCode)
	{
		render(out, source, returnCode, null, null);
	}

	/**
	 * Create and render a single param line
	 * @param out writer to write to
	 * @param key parameter key
	 * @param value parameter value
	 */
	private void renderParam(PrintWriter out, String key, String value)
	{
		out.print("p;");
		out.print(key);
		// Each newline in the value is followed by a space, so a continuation line cannot start
		// with "p;" or "m;".
		out.print(";");
		// escape newlines in output, because every param must issue exactly one line
		out.println(value.replaceAll("\n","\n "));

	}

	/**
	 * render a message line
	 * @param out writer to write to
	 * @param message message to write to the stream
	 */
	public static void renderMessage(PrintWriter out, NodeMessage message)
	{
		out.print("m;");
		out.print(message.getLevel());
		out.print(":");
		out.print(message.getType());
		out.print(";");
		// escape newlines in output, because every message must issue exactly one line
		out.println(message.getMessage().replaceAll("\n","\n "));
	}

}
