/*
 * Writes a line-based text response. The first line is "CM/2 " followed by the return code. Next
 * comes one "p;key;value" line per parameter value and one "m;level:type;text" line per message. A
 * blank line follows, and then the source, verbatim. The shorter overloads pass null for params
 * and messages, so the header holds only the return-code line. For example, return code "OK" with
 * params {a=[1,2]} and source "x" gives "CM/2 OK", "p;a;1", "p;a;2", an empty line, then "x".
 */
package com.elbedor.contentnode.servlet;

import com.elbedor.lib.base.NodeMessage;

import java.io.PrintWriter;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Response builder for Simple responses.
 */
public class SimpleResponseBuilder implements ResponseBuilder {

	/**
	 * @see com.elbedor.contentnode.servlet.ResponseBuilder#render(java.io.PrintWriter, java.lang.String, java.lang.String, java.util.Map, java.util.Collection)
	 */
	public void render(PrintWriter writer, String source, String returnCode, Map params, Collection messages) {
		writer.print("CM/2 ");
		writer.println(returnCode);

		if (params != null) {
			Iterator it = params.entrySet().iterator();

			while (it.hasNext()) {
				Map.Entry entry = (Map.Entry) it.next();
				String key = entry.getKey().toString();
				Object value = entry.getValue();

				// Collection and array values expand to one p line per element, each repeating the
				// key.
				if (value instanceof Collection) {
					for (Iterator it2 = ((Collection) value).iterator(); it2.hasNext();) {
						Object v = it2.next();
						renderParam(writer, key, v.toString());
					}
				} else if (value instanceof Object[]) {
					Object[] array = (Object[]) value;

					for (int i = 0; i < array.length; i ++) {
						renderParam(writer, key, array[i].toString());
					}
				} else {
					renderParam(writer, key, value.toString());
				}
			}
		}

		if (messages != null) {
			for (Iterator it = messages.iterator(); it.hasNext();) {
				NodeMessage message = (NodeMessage) it.next();

				renderMessage(writer, message);
			}
		}
		// The empty line separates the header from the body, and the source is printed with no
		// trailing newline added.
		writer.println();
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

	private void renderParam(PrintWriter writer, String key, String value) {
		writer.print("p;");
		writer.print(key);
		writer.print(";");
		// Each embedded newline gets a following space, so value "x\ny" becomes "p;k;x" then " y",
		// and a leading space marks a continuation line.
		writer.println(value.replaceAll("\n", "\n "));
	}

	/**
	 * Render a message according to the protocol.
	 * @param writer to render to
	 * @param message message to render
	 */
	public static void renderMessage(PrintWriter writer, NodeMessage message) {
		writer.print("m;");
		writer.print(message.getLevel());
		writer.print(":");
		writer.print(message.getType());
		writer.print(";");
		// Message text uses the same continuation rule as parameter values.
		writer.println(message.getMessage().replaceAll("\n", "\n "));
	}

}
