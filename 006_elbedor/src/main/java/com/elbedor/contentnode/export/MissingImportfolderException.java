package com.elbedor.contentnode.export;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Exception to be thrown, if no folder where the imported subtree is to be stored, is found
 */
public class MissingImportfolderException extends NodeException {

	/**
	 * Serial Version UID
	 */
	private static final long serialVersionUID = 987470384883038524L;

}
