/*
 * Handles node-to-contentgroup assignment rows entirely through the inherited AbstractCTHandler
 * behaviour. It only passes node_contentgroup, the node_id/contentgroup_id columns and the
 * node/contentgroup names to the superclass, and returns a new NodeContentgroupImportObject for
 * imports.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.NodeContentgroupImportObject;
import com.elbedor.lib.base.object.NodeObject;

/**
 * Class for export/import of node contentgroup assignments
 */
public class NodeContentgroupHandler extends AbstractCTHandler<NodeContentgroupImportObject> {
    public NodeContentgroupHandler() {
        super("node_contentgroup", new String[] { "node_id", "contentgroup_id" }, new String[] { "node", "contentgroup" }, false, true);
    }

    @Override
    public ImportObject<? extends NodeObject> createImportObject() {
        return new NodeContentgroupImportObject();
    }
}
