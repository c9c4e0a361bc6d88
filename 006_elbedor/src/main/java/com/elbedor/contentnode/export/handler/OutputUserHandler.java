/*
 * Import-only handler for outputuser rows. Its export methods write nothing and return false or
 * null, and createImportObject hands out a new OutputUserImportObject.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.OutputUserImportObject;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.lib.base.object.NodeObject;

/**
 * Export Handler for outputusers
 */
public class OutputUserHandler extends AbstractImportExportHandler<OutputUserImportObject> {
    /**
     * Construct this handler
     */
    public OutputUserHandler() {
        super("outputuser", -1, false);
    }

    @Override
    public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
        // Other handlers refer to outputuser ids through Reference objects. This method itself
        // exports nothing and always reports false.
        return false;
    }

    @Override
    public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
        return null;
    }

    @Override
    public ImportObject<? extends NodeObject> createImportObject() {
        return new OutputUserImportObject();
    }

}
