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

/**
 * add performance profiler marks to velocity templates, e.g.
 * <code>
 * #profilermark("blablabal")
 * 	more instructions here
 * #end
 * </code>
 * this will create a mark around the block until #end
 * <br><br>
 * performance stats of this mark can be used to determine critical parts of velocity pages.
 */
public class ProfilerDirective extends Directive {
	
	/**
	 * Return name of this directive.
	 * @return The name of this directive.
	 */
	public String getName() {
		return "profilermark";
	}

	/**
	 * Return type of this directive.
	 * @return The type of this directive.
	 */
	public int getType() {
		return BLOCK;
	}
	
	@Override
	public void init(RuntimeServices rs, InternalContextAdapter context, Node node) {
		super.init(rs, context, node);
	}
 
	public boolean render(InternalContextAdapter ctx, Writer writer, Node node) throws IOException,
			ResourceNotFoundException, ParseErrorException, MethodInvocationException {

		// The block body is always the last child. Child 0 is the mark name, and child 1 is an
		// optional instance key.
		Node body = node.jjtGetChild(node.jjtGetNumChildren() - 1);
		
		// When the profiler is off, the arguments are never evaluated, so their expressions cost
		// nothing and have no side effects.
		if (RuntimeProfiler.isEnabled()) {
			String mark = ObjectTransformer.getString(node.jjtGetChild(0).value(ctx), "velocity profiler mark");
			Object instanceKey = null;
			// Three or more children means an instance key was given, as in #profilermark("name"
			// $key), which has name, key and body.
			if (node.jjtGetNumChildren() > 2) {
				instanceKey = node.jjtGetChild(1).value(ctx);
			}
			
			
			RuntimeProfiler.beginMark(mark, instanceKey);
	
			try {
				return body.render(ctx, writer);
			} finally {
				// Uses the same mark and instance key as beginMark, so the two calls form a pair.
				RuntimeProfiler.endMark(mark, instanceKey);
			}
		} else {
			return body.render(ctx, writer);
		}
	}
}
