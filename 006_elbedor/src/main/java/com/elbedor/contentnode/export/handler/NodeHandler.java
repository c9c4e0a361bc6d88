/*
 * Import-only handler for node rows. Both export methods are stubs that write nothing, and
 * createImportObject gives the import side a fresh NodeImportObject on each call.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.NodeImportObject;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.lib.base.object.NodeObject;

/**
 * Class responsible for importing and exporting Node objects
 */
public class NodeHandler extends AbstractImportExportHandler<NodeImportObject> {
    /**
     * Construct this handler
     */
    public NodeHandler() {
        super("node", -1, false);
    }

    /**
     * NodeHandler does not export nodes
     */
    public boolean exportObject(Export export, NodeObject object,
                                boolean included) throws NodeException {
        // Returning false tells the caller that nothing was exported, and no file row or export
        // object is ever written for a node through this handler.
        return false;
    }

    /**
     * NodeHandler does not create export objects
     */
    public ExportObject getExportObject(AbstractImportExport export,
                                        NodeObject object) throws NodeException {
        // Callers always receive null, so any code asking this handler for an export object has to
        // cope with that.
        return null;
    }

    @Override
    public ImportObject<? extends NodeObject> createImportObject() {
        return new NodeImportObject();
    }
}
