/*
 * Block directive #profilermark that times the rendering of its body with RuntimeProfiler. The
 * first argument is turned into the mark name; the body is always the last child.
 */
package com.elbedor.portalnode.templateengine.templateprocessors;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.lib.log.RuntimeProfiler;

import java.io.IOException;
import java.io.Writer;

import org.apache.velocity.context.InternalContextAdapter;
import org.apache.velocity.exception.MethodInvocationException;
import org.apache.velocity.exception.ParseErrorException;
import org.apache.velocity.exception.ResourceNotFoundException;
import org.apache.velocity.runtime.RuntimeServices;
import org.apache.velocity.runtime.directive.Directive;
import org.apache.velocity.runtime.parser.node.Node;

public class ProfilerDirective extends Directive {

	public void init(RuntimeServices rs, InternalContextAdapter context, Node node) throws Exception {
		super.init(rs, context, node);
	}

	public String getName() {
		return "profilermark";
	}

	public int getType() {
		return BLOCK;
	}

	public boolean render(InternalContextAdapter ctx, Writer writer, Node node) throws IOException, ResourceNotFoundException, ParseErrorException, MethodInvocationException {
		Node body = node.jjtGetChild(node.jjtGetNumChildren() - 1);

		// only execute, if enabled
		if (RuntimeProfiler.isEnabled()) {
			// marker name
			String mark = ObjectTransformer.getString(node.jjtGetChild(0).value(ctx), "velocity profiler mark");

			// extra data for marker (if used)
			Object instanceKey = null;

			// With exactly two children there is no key; e.g. #profilermark("menu" $id)...#end has
			// three children: "menu", $id and the body.
			if (node.jjtGetNumChildren() > 2) {
				instanceKey = node.jjtGetChild(1).value(ctx);
			}

			RuntimeProfiler.beginMark(mark, instanceKey);

			try {
				return body.render(ctx, writer);
			} finally {
				RuntimeProfiler.endMark(mark, instanceKey);
			}
		} else {
			// When profiling is off, the arguments are never evaluated and only the body renders.
			return body.render(ctx, writer);
		}
	}
}
