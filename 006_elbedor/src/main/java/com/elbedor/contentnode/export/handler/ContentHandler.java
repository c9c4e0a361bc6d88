/*
 * Exports a content row that references its node, followed by each of its content tags. Unlike the
 * construct-side handlers, it does no exclusion check, makes no bundle entry and pushes no current
 * main object. ContentTagHandler exports a tag's content in turn, so the two handlers recurse into
 * each other, and the once-only check ends that loop.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ContentImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Content;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.Map;

public class ContentHandler extends AbstractImportExportHandler<ContentImportObject> {

	public ContentHandler() {
		super("content", Content.TYPE_CONTENT, false);
	}

	@Override
	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		export.checkInterrupted();
		if (logger.isDebugEnabled()) {
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
		}
		// if the object is already handled, we do nothing. Otherwise, we mark it as handled and continue
		if (!doHandleOnce(export, object)) {
			return false;
		}

		Content content = (Content) object;

		if (!export.isDryrun()) {
			// export the content
			export.writeToObjectFile(getTableId(), null, content.getGlobalId(), -1, Reference.create("node_id", "node", content.getNode()));
			export.writeExportObject(getExportObject(export, object), false);
		}

		ExportHandler eh = null;

		// and all contenttags
		eh = export.getExportHandler(ContentTag.TYPE_CONTENTTAG);
		Map<String, ContentTag> ctags = content.getContentTags();
		// Example: exporting a content with tags a and b calls the tag handler for a, which calls
		// back here with the same content. doHandleOnce has already marked that content, so the
		// callback returns false at once and the loop moves on to b.
		for (ContentTag contentTag : ctags.values()) {
			eh.exportObject(export, contentTag, false);
		}

		return true;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		Content content = (Content) object;

		Map<String, Object> data = new HashMap<String, Object>(7);

		// Only node_id carries data; the lock, creator, editor and date columns are fixed to 0.
		data.put("node_id", getId(content.getNode()));
		data.put("locked", 0);
		data.put("locked_by", 0);
		data.put("creator", 0);
		data.put("cdate", 0);
		data.put("editor", 0);
		data.put("edate", 0);

		return new ExportObject(getTableId(), data, new AbstractImportExportController.GlobalId(object));
	}

	@Override
	public ImportObject<Content> createImportObject() {
		return new ContentImportObject();
	}
}
