/*
 * Exports a tagmap entry on its own. Outside dry runs it writes a "tagmap" row that references the
 * entry's content repository, then the column data from getExportObject. Unlike the overview and
 * part handlers it follows no dependent objects, and it returns true for every object that
 * doHandleOnce accepts, whether or not the run is a dry run.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.TagmapEntryImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.TagmapEntry;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Handler for tagmap entries
 */
public class TagmapEntryHandler extends AbstractImportExportHandler<TagmapEntryImportObject> {
	public TagmapEntryHandler() {
		super("tagmap", TagmapEntry.TYPE_TAGMAP_ENTRY, false);
	}

	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		export.checkInterrupted();
		if (logger.isDebugEnabled())
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);

		// A false from doHandleOnce returns false with nothing written.
		if (!doHandleOnce(export, object)) {
			return false;
		}

		TagmapEntry tagmapEntry = (TagmapEntry) object;

		if (!export.isDryrun()) {
			export.writeToObjectFile(getTableId(), null, tagmapEntry.getGlobalId(), -1,
					Reference.create("contentrepository_id", "contentrepository", tagmapEntry.getContentRepository()));

			export.writeExportObject(getExportObject(export, object), false);
		}

		return true;
	}

	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);

		TagmapEntry tagmapEntry = (TagmapEntry) object;

		Map<String, Object> dataMap = new HashMap<String, Object>(13);

		dataMap.put("tagname", tagmapEntry.getTagname());
		dataMap.put("mapname", tagmapEntry.getMapname());
		// searchname is written as a constant, not read from the entry.
		dataMap.put("searchname", "");
		dataMap.put("object", tagmapEntry.getObject());
		dataMap.put("objtype", tagmapEntry.getTargetType());
		dataMap.put("attributetype", tagmapEntry.getAttributeTypeId());
		// multivalue, static, optimized and filesystem are each stored as 1 for true and 0 for
		// false. For example, a multivalue entry that is not static gives multivalue 1 and static
		// 0.
		dataMap.put("multivalue", tagmapEntry.isMultivalue() ? 1 : 0);
		dataMap.put("static", tagmapEntry.isStatic() ? 1 : 0);
		dataMap.put("optimized", tagmapEntry.isOptimized() ? 1 : 0);
		dataMap.put("filesystem", tagmapEntry.isFilesystem() ? 1 : 0);
		dataMap.put("foreignlinkattribute", tagmapEntry.getForeignlinkAttribute());
		dataMap.put("foreignlinkattributerule", tagmapEntry.getForeignlinkAttributeRule());
		// The content repository appears both as a reference in the object file row and as its id
		// in this column.
		dataMap.put("contentrepository_id", getId(tagmapEntry.getContentRepository()));
		dataMap.put("category", tagmapEntry.getCategory());

		return new ExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
	}

	public ImportObject<TagmapEntry> createImportObject() {
		return new TagmapEntryImportObject();
	}
}
