package com.elbedor.lib.db;

import com.elbedor.api.lib.exception.NodeException;

/**
 * Gets the rows of a {@link TableVersion} before and after they are restored.
 */
public interface TableVersionRestoreProcessor {

	void preRestore(TableVersion tv, SimpleResultProcessor data) throws NodeException;

	void postRestore(TableVersion tv, SimpleResultProcessor data) throws NodeException;
}
