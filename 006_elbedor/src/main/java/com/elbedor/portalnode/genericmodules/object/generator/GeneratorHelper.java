/*
 * Derives form component names from a generator's id and an optional prefix.
 */
package com.elbedor.portalnode.genericmodules.object.generator;

public class GeneratorHelper {

	/**
	 * disable constructor
	 */
	protected GeneratorHelper() {

	}

	/**
	 * For example, prefix "p" with id "a.b" gives "p_a_b", a null or empty prefix gives "a_b", and
	 * no id gives null.
	 */
	public static final String getFormComponentName(String prefix, GeneratorInterface generator) {
		if (generator.isSetId()) {
			String componentName = generator.getId();
			if ((prefix != null) && (prefix.length() > 0)) {
				componentName = prefix + "_" + componentName;
			}

			// replace all points (.) with underscore (_)
			return componentName.replaceAll("\\.", "_");

		} else {
			return null;
		}
	}
}
