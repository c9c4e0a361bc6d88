/*
 * Root tree node that records a timestamp when it is created, which touch() resets to the current
 * time. It logs an error whenever it is serialized.
 */
package com.elbedor.portalnode.genericmodules.plugins.form.component.tree;

import com.elbedor.lib.log.NodeLogger;

import java.io.IOException;
import java.io.ObjectOutputStream;

/**
 * Implementation of the tree root node interface
 * 
 */
public class ElbedorTreeRootNodeImpl extends ElbedorTreeNodeImpl implements ElbedorTreeRootNode {

	private static final long serialVersionUID = -4915125132370713116L;

	private long creationTimestamp = System.currentTimeMillis();

	public long getCreationTimestamp() {
		return creationTimestamp;
	}

	public void touch() {
		creationTimestamp = System.currentTimeMillis();
	}

	private void writeObject(ObjectOutputStream out) throws IOException {
		NodeLogger.getNodeLogger(ElbedorTreeNodeImpl.class).error("Class was serialized - please deactivate session serializing in your application server.");
		// Serialization still proceeds after the log entry, writing the non-transient fields as
		// usual.
		out.defaultWriteObject();
	}
}
