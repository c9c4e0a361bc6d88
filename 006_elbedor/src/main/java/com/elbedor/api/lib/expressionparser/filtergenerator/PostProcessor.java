package com.elbedor.api.lib.expressionparser.filtergenerator;

import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.resolving.Resolvable;

import java.util.List;

/**
 * Processes the result of a datasource query after it was fetched (e.g. to
 * restrict or sort it); used through the named function
 * <code>filter(rule, 'postprocessor class', data)</code>.
 */
public interface PostProcessor {

	/**
	 * Process the result
	 * @param resolvables list of result objects, may be changed in place
	 * @param data data given in the filter function
	 * @throws EvaluationException on error
	 */
	void process(List<Resolvable> resolvables, Object data) throws EvaluationException;
}
