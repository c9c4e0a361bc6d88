/*
 * Registers the cross-table handler for construct-to-node assignments, which ConstructHandler
 * looks up by the name "construct_node".
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.contentnode.export.importhandler.ConstructNodeImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.lib.base.object.NodeObject;

/**
 * Import/Export Handler for the assignments of constructs to nodes
 *
 */
public class ConstructNodeHandler extends AbstractCTHandler<ConstructNodeImportObject> {

    /**
     * Create the handler
     */
    public ConstructNodeHandler() {
        // The column names pair by position with the referenced tables: node_id with node, and
        // construct_id with construct.
        super("construct_node", new String[] { "node_id", "construct_id" }, new String[] { "node", "construct" }, false, true);
    }

	@Override
	public ImportObject<? extends NodeObject> createImportObject() {
		return new ConstructNodeImportObject();
	}
}
