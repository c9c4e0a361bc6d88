package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.ObjPropCategoryImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ObjectTagDefinitionCategory;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Class responsible for exporting ObjectTagDefinitionCategory objects
 */
public class ObjPropCategoryHandler extends AbstractImportExportHandler<ObjPropCategoryImportObject> {

    /**
     * Construct this handler
     *
     */
    public ObjPropCategoryHandler() {
        super("objprop_category", ObjectTagDefinitionCategory.TYPE_OBJTAG_DEF_CATEGORY, false);
    }

    /**
     * Export an objProp category, if it is new
     */
    public boolean exportObject(Export export, NodeObject object, boolean included)
            throws NodeException {
        // No main object is pushed for categories, and no dependencies are followed. Outside a dry
        // run, everything is written inside the block below.
        export.checkInterrupted();
        if (logger.isDebugEnabled()) {
            logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
        }
        // Repeated references to the same category return false here, so its row and dictionary
        // entry are written only once.
        if (!doHandleOnce(export, object)) {
            return false;
        }
        ObjectTagDefinitionCategory category = (ObjectTagDefinitionCategory) object;

        if (!export.isDryrun()) {
            // just write a row into the object file
            export.writeToObjectFile(getTableId(), null, category.getGlobalId(), -1, Reference.create("name_id", "outputuser", NodeObject.GlobalId.getGlobalId("outputuser", category.getNameId())));

            // write the export object
            export.writeExportObject(getExportObject(export, object), false);

            // write the data for the dic entry: the export object for the dic entry as well as its text.
            exportDicEntry(export, category.getNameId());

        }

        return true;
    }

    /**
     * Create and return the ExportObject for the given category
     */
    public ExportObject getExportObject(AbstractImportExport export, NodeObject object)
            throws NodeException {
        assertClass(object);
        ObjectTagDefinitionCategory category = (ObjectTagDefinitionCategory) object;

        // Only the name id and the sort order are exported. The name text itself travels with the
        // dictionary entry.
        Map<String, Object> dataMap = new HashMap<String, Object>(2);
        dataMap.put("name_id", category.getNameId());
        dataMap.put("sortorder", category.getSortorder());

        return new ExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
    }

    @Override
    public ImportObject<ObjectTagDefinitionCategory> createImportObject() {
        return new ObjPropCategoryImportObject();
    }
}
