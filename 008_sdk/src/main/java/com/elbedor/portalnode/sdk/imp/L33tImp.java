package com.elbedor.portalnode.sdk.imp;

import com.elbedor.api.portalnode.imp.AbstractElbedorImp;
import com.elbedor.api.portalnode.imp.ImpException;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * L33t demo Import Processor. It pre-processes the given String. The processor replaces some letters with leet characters.
 * 
 */
public class L33tImp extends AbstractElbedorImp {
	/**
	 * leet alphabet implemented as Map.
	 */
	private static volatile Map leetAlphabet;

	/*
	 * (non-Javadoc)
	 * @see com.elbedor.api.portalnode.imp.AbstractElbedorImp#init(java.lang.String, java.util.Map)
	 */
	public void init(String impId, Map parameters) throws ImpException {
		super.init(impId, parameters);
		// The map is static, so every instance shares it, and each init call rebuilds it.
		Map alphabet = new HashMap();
		alphabet.put("f", "ph");
		alphabet.put("a", "@");
		alphabet.put("e", "3");
		alphabet.put("b", "8");
		alphabet.put("s", "z");
		alphabet.put("i", "1");
		leetAlphabet = alphabet;

	}

	/**
	 * Preprocess the given String by replacing some chars with leet characters.
	 * @see com.elbedor.api.portalnode.imp.ElbedorImp#format(java.lang.String)
	 */
	public String format(String uninterpretatedValue) {
		if (uninterpretatedValue == null) {
			return null;
		}
		// The result does not depend on HashMap iteration order, because no replacement value
		// contains a key letter. Adding such a pair would make output order-dependent. Example:
		// "Fabies" becomes "PH@813z".
		Iterator elements = leetAlphabet.entrySet().iterator();

		while (elements.hasNext()) {
			Map.Entry element = (Map.Entry) elements.next();

			// Keys are used as regular expressions. Single letters are matched literally.
			uninterpretatedValue = uninterpretatedValue.replaceAll(element.getKey().toString(), element.getValue().toString());
			// Uppercase pass, so "F" becomes "PH".
			uninterpretatedValue = uninterpretatedValue.replaceAll(element.getKey().toString().toUpperCase(), element.getValue().toString().toUpperCase());

		}

		return uninterpretatedValue;
	}
}
