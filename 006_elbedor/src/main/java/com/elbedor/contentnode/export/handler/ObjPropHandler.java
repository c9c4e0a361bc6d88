/*
 * Import-only handler for the objprop table. Exporting through it writes nothing, while
 * createImportObject supplies a new ObjPropImportObject on each call.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.ObjPropImportObject;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.lib.base.object.NodeObject;

/**
 * Export-Handler for the objprop table
 */
public class ObjPropHandler extends AbstractImportExportHandler<ObjPropImportObject> {
    public ObjPropHandler() {
        super("objprop", -1, false);
    }

    public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
        // objprop rows and export objects are written by ObjTagDefHandler next to their
        // definitions, so this method exports nothing itself.
        return false;
    }

    public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
        return null;
    }

    @Override
    public ImportObject<? extends NodeObject> createImportObject() {
        return new ObjPropImportObject();
    }
}
