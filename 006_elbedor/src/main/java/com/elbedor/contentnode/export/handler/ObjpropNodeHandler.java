/*
 * Exports the node assignments of object tag definitions as objprop_node pairs. exportEntry
 * filters repeated pairs through doHandleOnce and optionally exports the definition and the node
 * through their table handlers. Outside a dry run it then writes a file row and an export object
 * for the pair. getGlobalId derives the pair's symbolic id from the definition's objprop id and
 * the node id.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.ObjpropNodeImportObject;
import com.elbedor.contentnode.object.ObjectTagDefinition;
import com.elbedor.lib.base.object.NodeObject;

/**
 * Class for importing/exporting node assignments of ObjectTag definitions
 */
public class ObjpropNodeHandler extends AbstractCTHandler<ObjpropNodeImportObject> {
    public ObjpropNodeHandler() {
        super("objprop_node", new String[] { "objprop_id", "node_id" }, new String[] { "objprop", "node" }, false, false);
    }

    @Override
    public ImportObject<? extends NodeObject> createImportObject() {
        return new ObjpropNodeImportObject();
    }

    @Override
    public void exportEntry(Export export, NodeObject firstObject, NodeObject secondObject) throws NodeException {
        if (!doHandleOnce(export, firstObject, secondObject)) {
            return;
        }

        ExportHandler exportHandler = null;

        // handle objecttagdef
        if (followFirst) {
            // The inherited followFirst and followSecond flags decide whether each side of the
            // pair is exported too, using the table at the same position in targetTables.
            exportHandler = export.getExportHandler(targetTables[0]);
            exportHandler.exportObject(export, firstObject, false);
        }

        // handle node
        if (followSecond) {
            exportHandler = export.getExportHandler(targetTables[1]);
            exportHandler.exportObject(export, secondObject, false);
        }

        // Rows are written only when the first object is an ObjectTagDefinition. The objprop
        // reference uses the definition's objprop id, not the definition's own id.
        if (!export.isDryrun() && firstObject instanceof ObjectTagDefinition) {
            ObjectTagDefinition objTagDef = (ObjectTagDefinition) firstObject;

            // write an entry into the objects file
            export.writeToObjectFile(getTableId(), null, getGlobalId(firstObject, secondObject), -1, Reference.create(idColumns[0], "objprop",
                    NodeObject.GlobalId.getGlobalId("objprop", objTagDef.getObjectPropId())), Reference.create(export, idColumns[1], secondObject));

            // export the object
            export.writeExportObject(getExportObject(export, firstObject, secondObject), true);
        }
    }

    /**
     * Get the symbolic GlobalId for the pair of objects.
     * @param firstObject first object
     * @param secondObject second object
     * @return symbolic GlobalId
     * @throws NodeException
     */
    @Override
    protected NodeObject.GlobalId getGlobalId(NodeObject firstObject, NodeObject secondObject) throws NodeException {
        ObjectTagDefinition objTagDef = (ObjectTagDefinition) firstObject;
        // Both ids go through ObjectTransformer.getInt with -1 as fallback. For objprop id 7 and
        // node id 3, the id is looked up for the table name with 7 and 3. The cast fails for a
        // first object that is not a definition.
        return NodeObject.GlobalId.getGlobalId(getTableName(), ObjectTransformer.getInt(objTagDef.getObjectPropId(), -1), ObjectTransformer.getInt(secondObject.getId(), -1), true);
    }
}
