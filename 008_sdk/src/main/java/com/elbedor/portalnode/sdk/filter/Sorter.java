package com.elbedor.portalnode.sdk.filter;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.expressionparser.EvaluationException;
import com.elbedor.api.lib.expressionparser.filtergenerator.PostProcessor;
import com.elbedor.api.lib.resolving.Resolvable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * PostProcessor, which sorts a result by a given attribute
 */
public class Sorter implements PostProcessor {

	/**
	 * Implementation of comparing two Resolvables
	 */
	protected class AttributeComparator implements Comparator<Resolvable> {

		/**
		 * Name of the attribute
		 */
		protected String attributeName;

		/**
		 * Create an instance stating which attribute to compare
		 * @param attributeName name of the attribute
		 */
		public AttributeComparator(String attributeName) {
			this.attributeName = attributeName;
		}

		/**
		 * {@inheritDoc} Compare the attributes of two Resolvables
		 */
		public int compare(Resolvable res0, Resolvable res1) {
			// Missing attributes compare as "", so they sort first. Case is ignored: "bauer" and
			// "Bauer" compare equal and keep their order, since Collections.sort is stable.
			return ObjectTransformer.getString(res0.get(attributeName), "").compareToIgnoreCase(
					ObjectTransformer.getString(res1.get(attributeName), ""));
		}
	}

	/**
	 * {@inheritDoc}. Sort resolvables by an attribute. The name of the attribute by which the
	 * list shall be sorted is given as parameter by datasource filter.
	 */
	public void process(List<Resolvable> resolvables, Object data)
			throws EvaluationException {
		// Without a usable parameter the list is sorted by "firstname".
		String sortBy = ObjectTransformer.getString(data, "firstname");

		// Sorts the given list in place, so the caller sees the new order.
		Collections.sort(resolvables, new AttributeComparator(sortBy));
	}

}
