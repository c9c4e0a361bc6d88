/*
 * Wraps a parsed XNL package and finds one of its functions by key with a linear scan.
 */
package com.elbedor.lib.xnl.jaxb;

import com.elbedor.lib.etc.StringUtils;
import com.elbedor.lib.log.NodeLogger;
import com.elbedor.lib.xnl.jaxb.impl.JAXBpackageTypeImpl;

public class XNLPackage extends JAXBpackageTypeImpl {

	public static NodeLogger logger = NodeLogger.getNodeLogger(XNLPackage.class);

	public XNLPackage() {
	}

	/**
	 * resolve function by the given key. if not found, return null
	 */
	public XNLFunction getFunctionByKey(String key) {
		// Returns null for a null or empty key, for a package without functions, or when no key
		// matches. When several entries share a key, the first one wins.
		if (!StringUtils.isEmpty(key)) {
			if (isSetFunctions()) {
				JAXBfunctionsType functions = getFunctions();

				if (functions.isSetFunction()) {
					JAXBfunctionType[] functionsArray = functions.getFunction();

					for (int i = 0; i < functionsArray.length; i++) {
						if (key.equals(functionsArray[i].getKey())) {
							return (XNLFunction) functionsArray[i];
						}
					}
				}
			}
		}
		return null;
	}
}
