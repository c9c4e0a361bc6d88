package com.elbedor.portalnode.genericmodules.object.generator;

public class GeneratorHelper {
	
	protected GeneratorHelper() {}
	
	/**
	 * get the form component name by including the prefix and "."s replaced  
	 * @param prefix the id prefix
	 * @return form component name
	 */
	public final static String getFormComponentName(String prefix, GeneratorInterface generator) {
		// E.g. prefix "edit" and id "a.b" give "edit_a_b"; a null or empty prefix gives "a_b"; no
		// id gives null.
		if (generator.isSetId()) {
			String ret = (prefix != null && prefix.length() > 0 ? prefix + "_" + generator.getId() : generator.getId());
			return ret.replaceAll("\\.", "_");
		} else {
			return null;
		}
	}
}
