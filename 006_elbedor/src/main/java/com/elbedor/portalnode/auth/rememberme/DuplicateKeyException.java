/*
 * Thrown by DatasourceStore.storeKeyWithUserToken when the key already resolves to a stored user
 * token younger than maxAge.
 */
package com.elbedor.portalnode.auth.rememberme;

import com.elbedor.api.lib.exception.NodeException;

public class DuplicateKeyException extends NodeException {

	private static final long serialVersionUID = 5121625322571599238L;

	public DuplicateKeyException(String message) {
		super(message);
	}
}
