/*
 * Exports one object tag. After doHandleOnce, disabled tags are dropped. Outside a dry run, a file
 * row referencing the containing object and the construct is written, followed by an export
 * object. The construct, each value and the tag's definition are then passed to their own handlers
 * with included false. getExportObject builds the column map from the container's id and type and
 * the tag's flags.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.ObjTagImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.ObjectTagDefinition;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.object.ValueList;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Class responsible for exporting ObjTag objects
 */
public class ObjTagHandler extends AbstractImportExportHandler<ObjTagImportObject> {

    /**
     * Construct this handler
     */
    public ObjTagHandler() {
        super("objtag", ObjectTag.TYPE_OBJECTTAG, false);
    }

    /**
     * Export an ObjTag object and its dependencies
     */
    public boolean exportObject(Export export, NodeObject object, boolean included)
            throws NodeException {
        export.checkInterrupted();
        if (logger.isDebugEnabled()) {
            logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
        }

        if (!doHandleOnce(export, object)) {
            return false;
        }

        ObjectTag objTag = (ObjectTag) object;

        // do not export disabled ObjectTag
        if (!objTag.isEnabled()) {
            // Disabled tags are filtered only after doHandleOnce. Returning false here also skips
            // their construct, values and definition.
            logger.debug("Omit disabled " + object);
            return false;
        }

        if (!export.isDryrun()) {
            // just write a row into the object file, with a reference to the containing object
            Reference objectReference = null;
            // A null container, or a type code outside the five cases, leaves objectReference
            // null, and that null is passed on to writeToObjectFile.
            NodeObject nodeObject = objTag.getNodeObject();

            if (nodeObject != null) {
                // The container's TType is read with ObjectTransformer.getInt, using -1 as the
                // fallback argument, a value no case matches.
                switch (ObjectTransformer.getInt(nodeObject.getTType(), -1)) {
                // Type code 10002 is the only case that uses the Reference.create overload taking
                // the export itself instead of a fixed table name.
                case 10002:
                    objectReference = Reference.create(export, "obj_id", nodeObject);
                    break;

                case 10007:
                    // The remaining codes map to fixed tables. For example, 10007 yields an obj_id
                    // reference into page and 10011 one into contentimagefile.
                    objectReference = Reference.create("obj_id", "page", nodeObject);
                    break;

                case 10006:
                    objectReference = Reference.create("obj_id", "template", nodeObject);
                    break;

                case 10008:
                    objectReference = Reference.create("obj_id", "contentfile", nodeObject);
                    break;

                case 10011:
                    objectReference = Reference.create("obj_id", "contentimagefile", nodeObject);
                    break;
                }
            }
            export.writeToObjectFile(getTableId(), null, objTag.getGlobalId(), -1, objectReference, Reference.create("construct_id", "construct", objTag.getConstruct()));

            // write the export object
            export.writeExportObject(getExportObject(export, object), false);
        }

        ExportHandler exportHandler = null;

        // handle the objecttag construct
        exportHandler = export.getExportHandler(Construct.TYPE_CONSTRUCT);
        // The construct, values and definition are traversed even in a dry run, each with included
        // false.
        exportHandler.exportObject(export, objTag.getConstruct(), false);

        // handle the objecttag values
        exportHandler = export.getExportHandler("value");
        ValueList values = objTag.getValues();

        for (Value value : values) {
            exportHandler.exportObject(export, value, false);
        }

        // handle the objecttag definition
        exportHandler = export.getExportHandler(ObjectTagDefinition.TYPE_OBJTAG_DEF);
        // Passing false sends the definition down the definition handler's auto-included path,
        // where an excluded definition is recorded only as a placeholder.
        exportHandler.exportObject(export, objTag.getDefinition(), false);

        return true;
    }

    /**
     * Create and return the ExportObject for the given ObjTag
     */
    public ExportObject getExportObject(AbstractImportExport export, NodeObject object)
            throws NodeException {
        assertClass(object);
        ObjectTag objTag = (ObjectTag) object;
        NodeObject container = objTag.getNodeObject();

        Map<String, Object> tagMap = new HashMap<String, Object>(9);

        // A missing container leaves obj_id and obj_type null, as in exportObject.
        tagMap.put("obj_id", container != null ? container.getId() : null);
        tagMap.put("obj_type", container != null ? container.getTType() : null);
        tagMap.put("construct_id", getId(objTag.getConstruct()));
        // enabled is taken from getEnabledValue, not from the boolean isEnabled that exportObject
        // checked.
        tagMap.put("enabled", objTag.getEnabledValue());
        tagMap.put("name", objTag.getName());
        // The four flags are stored as 1 or 0. For example, a required tag that is not inpage
        // writes required 1 and inpage 0.
        tagMap.put("intag", objTag.isIntag() ? 1 : 0);
        tagMap.put("inheritable", objTag.isInheritable() ? 1 : 0);
        tagMap.put("required", objTag.isRequired() ? 1 : 0);
        tagMap.put("inpage", objTag.isInpage() ? 1 : 0);

        return new ExportObject(getTableId(), tagMap, new AbstractImportExportController.GlobalId(object));
    }

    @Override
    public ImportObject<ObjectTag> createImportObject() {
        return new ObjTagImportObject();
    }
}
