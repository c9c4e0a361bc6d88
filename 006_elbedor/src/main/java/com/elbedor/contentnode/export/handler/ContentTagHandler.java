/*
 * Exports a content tag, then the content that holds it, its construct and each of its values. The
 * tag's row references the container content and the construct, and both are exported as
 * auto-included, so ConstructHandler writes an excluded construct without its dependents. The
 * container is always cast to Content, so this handler requires tags whose container is a content.
 * No exclusion check, bundle entry or main-object push happens here.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ContentTagImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.Content;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.object.ValueList;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.Map;

public class ContentTagHandler extends AbstractImportExportHandler<ContentTagImportObject> {

	public ContentTagHandler() {
		super("contenttag", ContentTag.TYPE_CONTENTTAG, false);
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

		ContentTag contentTag = (ContentTag) object;

		// The row has no name and passes -1 for the timestamp argument, so it is identified by its
		// global id and its two references.
		if (!export.isDryrun()) {
			// export the contenttag
			export.writeToObjectFile(getTableId(), null, contentTag.getGlobalId(), -1,
					Reference.create("content_id", "content", (Content) contentTag.getContainer()),
					Reference.create("construct_id", "construct", contentTag.getConstruct()));
			export.writeExportObject(getExportObject(export, object), false);
		}

		ExportHandler eh = null;

		// export the dependents
		eh = export.getExportHandler(Content.TYPE_CONTENT);
		// When this tag was reached from ContentHandler, this call finds the content already
		// handled and returns false, which ends the mutual recursion.
		eh.exportObject(export, (Content) contentTag.getContainer(), false);

		eh = export.getExportHandler(Construct.TYPE_CONSTRUCT);
		eh.exportObject(export, contentTag.getConstruct(), false);

		// and the values
		eh = export.getExportHandler("value");
		ValueList values = contentTag.getValues();
		for (Value value : values) {
			eh.exportObject(export, value, false);
		}
		return true;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		ContentTag contentTag = (ContentTag) object;

		Map<String, Object> data = new HashMap<String, Object>(5);

		// The content and construct are stored by their numeric ids, and the unused column is
		// always 0.
		data.put("content_id", ((Content) contentTag.getContainer()).getId());
		data.put("construct_id", contentTag.getConstruct().getId());
		data.put("enabled", contentTag.getEnabledValue());
		data.put("name", contentTag.getName());
		data.put("unused", 0);

		return new ExportObject(getTableId(), data, new AbstractImportExportController.GlobalId(object));
	}

	@Override
	public ImportObject<ContentTag> createImportObject() {
		return new ContentTagImportObject();
	}
}
