/*
 * Exports an object tag definition together with what it depends on. exportObject first filters
 * repeats through doHandleOnce. An excluded, auto-included definition gets only a placeholder row.
 * Otherwise, with the definition pushed as current main object, it writes the objtag row, an
 * objprop counterpart and dic entries, then hands the construct, values, category and node
 * assignments to their own handlers. In a dry run the writes are skipped, but the dependency
 * traversal still runs.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.ObjTagDefImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.ObjectTagDefinition;
import com.elbedor.contentnode.object.ObjectTagDefinitionCategory;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.object.ValueList;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Class responsible for exporting ObjectTagDefinition objects
 */
public class ObjTagDefHandler extends AbstractImportExportHandler<ObjTagDefImportObject> {

    /**
     * Construct this handler
     */
    public ObjTagDefHandler() {
        super("objtag", "objtagdef", ObjectTagDefinition.TYPE_OBJTAG_DEF, true);
    }

    /**
     * Export an ObjectTagDefinition object and its dependencies
     */
    public boolean exportObject(Export export, NodeObject object, boolean included)
            throws NodeException {
        export.checkInterrupted();
        if (logger.isDebugEnabled()) {
            logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
        }

        // A false answer from doHandleOnce ends the call before anything is written or traversed,
        // and the caller sees false.
        if (!doHandleOnce(export, object)) {
            return false;
        }

        ObjectTagDefinition definition = (ObjectTagDefinition) object;
        ObjectTag objectTag = definition.getObjectTag();

        // check whether the objecttagdef is excluded
        if (!included && export.isExcluded(definition)) {
            // just write a row into the object file
            insertIntoBundleContainedObject(export, definition, true);
            // The excluded case applies only to auto-included definitions. It still records bundle
            // membership above, then writes a name-only row and export object with no construct
            // reference.
            if (!export.isDryrun()) {
                export.writeToObjectFile(getTableId(), definition.getName(), definition.getGlobalId(), definition.getEffectiveUdate(), true, false);

                // write an export object for the definition
                export.writeExportObject(new ExportObject(getTableId(), definition.getName(), new AbstractImportExportController.GlobalId(object)), false);
            }
            // Returning here skips the push, the objtag data and every dependency, so an excluded
            // definition pulls in nothing else.
            return false;
        }

        // Everything from here to popCurrentMainObject, including the nested handler calls, runs
        // with this definition pushed as the current main object.
        export.pushCurrentMainObject(object);

        // inline this object into the surrounding exported bundle
        insertIntoBundleContainedObject(export, definition);

        if (!export.isDryrun()) {
            // just write a row into the object file
            export.writeToObjectFile(getTableId(), definition.getName(), definition.getGlobalId(), definition.getEffectiveUdate(), Reference.create("construct_id", "construct", objectTag.getConstruct()));

            // write the export object
            export.writeExportObject(getExportObject(export, object), false);

            // check whether the objtagdef has a counterpart in objprop
            if (definition.getObjectPropId() > 0) {
                // Only definitions with a positive objprop id get a counterpart. The lookup can
                // still yield null; then the objprop row and export object are skipped, while the
                // dic entries below are still exported.
                NodeObject.GlobalId objprop = NodeObject.GlobalId.getGlobalId("objprop", definition.getObjectPropId(), -1, true);
                if (objprop != null) {
                    // The objprop row references its name and description texts as outputuser ids,
                    // the objtag by the object tag's global id, and its category.
                    export.writeToObjectFile("objprop", null, objprop, -1, Reference.create("name_id", "outputuser", NodeObject.GlobalId.getGlobalId("outputuser", definition.getNameId())),
                            Reference.create("description_id", "outputuser", NodeObject.GlobalId.getGlobalId("outputuser", definition.getDescriptionId())), new Reference("objtag_id", "objtagdef", objectTag.getGlobalId(), 40),
                            Reference.create("category_id", "objprop_category", definition.getCategory()));
                    export.writeExportObject(getObjPropExportObject(export, definition, objprop), false);
                }

                // write the data for the dic entries: the export object for the dic entry as well as its texts.
                exportDicEntry(export, definition.getNameId());
                exportDicEntry(export, definition.getDescriptionId());
            }
        }

        ExportHandler exportHandler = null;

        // handle the objecttag construct
        exportHandler = export.getExportHandler(Construct.TYPE_CONSTRUCT);
        // Each dependency is exported with included set to false, so its handler takes the
        // auto-included path, even during a dry run.
        exportHandler.exportObject(export, objectTag.getConstruct(), false);

        // handle the objecttag values
        exportHandler = export.getExportHandler("value");
        ValueList values = objectTag.getValues();

        for (Value value : values) {
            exportHandler.exportObject(export, value, false);
        }

        // handle the category
        exportHandler = export.getExportHandler(ObjectTagDefinitionCategory.TYPE_OBJTAG_DEF_CATEGORY);
        exportHandler.exportObject(export, definition.getCategory(), false);

        // handle objprop_node entries
        CTExportHandler ctExportHandler = export.getCTExportHandler("objprop_node");

        // The objprop_node cross-table handler receives the definition and its node list.
        // ObjpropNodeHandler.exportEntry deals with single definition/node pairs.
        ctExportHandler.exportEntries(export, definition, definition.getNodes());

        export.popCurrentMainObject();

        return true;
    }

    /**
     * Create and return the ExportObject for the given ObjTagDefinition
     */
    public ExportObject getExportObject(AbstractImportExport export, NodeObject object)
            throws NodeException {
        assertClass(object);
        ObjectTagDefinition definition = (ObjectTagDefinition) object;
        ObjectTag objTag = definition.getObjectTag();

        Map<String, Object> tagMap = new HashMap<String, Object>(9);

        // A definition is written with obj_id 0 and its target type as obj_type. ObjTagHandler
        // writes the container's id and type instead.
        tagMap.put("obj_id", 0);
        tagMap.put("obj_type", definition.getTargetType());
        tagMap.put("construct_id", getId(objTag.getConstruct()));
        tagMap.put("enabled", objTag.getEnabledValue());
        tagMap.put("name", objTag.getName());
        tagMap.put("intag", objTag.isIntag() ? 1 : 0);
        tagMap.put("inheritable", objTag.isInheritable() ? 1 : 0);
        tagMap.put("required", objTag.isRequired() ? 1 : 0);
        tagMap.put("inpage", objTag.isInpage() ? 1 : 0);
        // allnodes is 1 when the definition has no assigned nodes and 0 otherwise. For example, a
        // definition assigned to two nodes exports 0 here and sends those two nodes through
        // objprop_node.
        tagMap.put("allnodes", definition.getNodes().isEmpty() ? 1 : 0);

        // The global id comes from the definition's ObjectTag, not from the definition object
        // passed in.
        return new ExportObject(getTableId(), tagMap, new AbstractImportExportController.GlobalId(objTag));
    }

    /**
     * Generate an ExportObject for the counterpart in the objprop table
     */
    protected ExportObject getObjPropExportObject(AbstractImportExport export, ObjectTagDefinition definition, NodeObject.GlobalId globalId) throws NodeException {
        Map<String, Object> objPropMap = new HashMap<String, Object>(2);

        objPropMap.put("name_id", definition.getNameId());
        objPropMap.put("description_id", definition.getDescriptionId());
        // The type, keyword, creator, editor and both date columns are always written as fixed
        // zero or empty values.
        objPropMap.put("o_type", 0);
        objPropMap.put("keyword", "");
        objPropMap.put("creator", 0);
        objPropMap.put("cdate", 0);
        objPropMap.put("editor", 0);
        objPropMap.put("edate", 0);
        objPropMap.put("objtag_id", definition.getObjectTag().getId());
        objPropMap.put("category_id", getId(definition.getCategory()));

        // The export object takes the objprop global id that exportObject looked up, rather than
        // one derived from the definition.
        return new ExportObject("objprop", objPropMap, new AbstractImportExportController.GlobalId(globalId));
    }

    @Override
    public ImportObject<ObjectTagDefinition> createImportObject() {
        return new ObjTagDefImportObject();
    }
}
