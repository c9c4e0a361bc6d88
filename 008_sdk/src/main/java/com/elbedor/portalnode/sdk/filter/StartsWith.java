package com.elbedor.portalnode.sdk.filter;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.filtergenerator.PostProcessor;
import com.elbedor.api.lib.resolving.Resolvable;

import java.util.Iterator;
import java.util.List;

/**
 * PostProcessor, which removes all Resolvables, where a given attribute does not start with a
 * given prefix.
 */
public class StartsWith implements PostProcessor {

	/**
	 * {@inheritDoc}. The attribute (first item of array) and its prefix (second item of the array)
	 * are given by the parameter 'data' as array (when calling the PostProcessor in the filter)
	 */
	public void process(List<Resolvable> resolvables, Object data)
			throws EvaluationException {
		String attributeName = "firstname";
		String prefix = "a";

		// A shorter array keeps the defaults for the missing items: ['surname'] keeps surnames
		// starting with "a".
		String[] dataArray = ObjectTransformer.getStringArray(data,   new String[] { attributeName, prefix });

		if (dataArray.length >= 1) {
			attributeName = dataArray[0];
		}
		if (dataArray.length >= 2) {
			prefix = dataArray[1];
		}

		Iterator<Resolvable> i = resolvables.iterator();

		while (i.hasNext()) {
			Resolvable res = i.next();

			// The match is case-sensitive: prefix "B" keeps "Bob" but drops "bob". A missing
			// attribute counts as "" and is removed unless the prefix is empty.
			if (!ObjectTransformer.getString(res.get(attributeName), "")
					.startsWith(prefix)) {
				// Removing through the iterator avoids a ConcurrentModificationException; the list
				// is changed in place.
				i.remove();
			}
		}
	}

}
