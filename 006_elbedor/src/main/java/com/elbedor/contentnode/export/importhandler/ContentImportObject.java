/*
 * Builds the local content object from exported data and reports how many objects it brings into
 * the import. The counting, the main-object lookup and the tag rebuild each go through the
 * "contenttag" or "page" import handlers. getObjectToImport copies the exported field data into
 * the local content, then replaces its whole tag map with tags built by each content tag's own
 * import object. It uses the current transaction, so a transaction must be open when it runs.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Content;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Page;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Map;

/**
 * ImportObject implementation for contents
 */
public class ContentImportObject extends ImportObject<Content> {
	@ImportReference("node_id")
	protected Reference node;

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getNumObjects(com.elbedor.contentnode.export.Import)
	 */
	public int getNumObjects(Import theImport) throws NodeException {
		// The content counts as one, and each content tag that references it adds its own count;
		// two tags counting 3 each give 7.
		int num = 1;

		List<ImportObject<ContentTag>> contentTags = theImport.getImportHandler("contenttag").getReferencingObjects(theImport, ContentTag.class, this, "content_id");

		for (ImportObject<ContentTag> contentTag : contentTags) {
			num += contentTag.getNumObjects(theImport);
		}
		return num;
	}

	/**
	 * ttype of contents
	 */
	public int getTType() {
		return Content.TYPE_CONTENT;
	}

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getMainObjects(com.elbedor.contentnode.export.Import)
	 */
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		ImportHandler pageHandler = theImport.getImportHandler("page");
		List<ImportObject<Page>> pages = pageHandler.getReferencingObjects(theImport, Page.class, this, "content_id");

		// A content is reported under a page that references it, so with no referencing page there
		// is nothing to attach it to and the import stops here.
		if (pages.size() == 0) {
			throw new NodeException("Could not find a page referencing the content " + getGlobalId());
		}

		// When several pages reference this content, only the first one returned decides the main
		// objects.
		return pages.get(0).getMainObjects(theImport);
	}

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getObjectToImport(com.elbedor.contentnode.export.Import, java.util.Map, boolean)
	 */
	protected Content getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		ExportObject exportObject = objectMap.get("content").get(getGlobalId());
		Content localContent = createLocalObject(theImport, Content.class, getLocalObject(), copyObject);
		Map<String, Object> dataMap = exportObject.getDataMap();

		t.setFieldData(localContent, dataMap);

		// now process all objects depending on the content
		ImportHandler tagHandler = theImport.getImportHandler("contenttag");

		// now resolve and import all contenttags
		Map<String, ContentTag> tags = localContent.getContentTags();

		// clear all tags in the local content
		tags.clear();

		// The local tags were cleared above, so if the export has no contenttag entries the saved
		// content ends up with no tags at all.
		Map<NodeObject.GlobalId, ExportObject> map = objectMap.get("contenttag");

		if (!ObjectTransformer.isEmpty(map)) {
			// collect and import all contenttags
			for (Map.Entry<NodeObject.GlobalId, ExportObject> entry : map.entrySet()) {
				// get the import object for the contenttag
				ImportObject<ContentTag> importObject = tagHandler.getImportObject(theImport, ContentTag.class, entry.getKey(), true);

				// get the contenttag to import
				ContentTag tag = importObject.getObjectToImport(theImport, objectMap, copyObject);

				// Tags are keyed by name, so if two exported tags share a name, only the one
				// iterated last is kept.
				tags.put(tag.getName(), tag);
			}
		}

		return localContent;
	}
}
