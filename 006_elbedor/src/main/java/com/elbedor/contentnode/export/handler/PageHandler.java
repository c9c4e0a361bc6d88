package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.ChannelExportObject;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.PageImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Content;
import com.elbedor.contentnode.object.ContentLanguage;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.Template;
import com.elbedor.lib.base.object.NodeObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handler for objects of type PAGE
 *
 */
public class PageHandler extends AbstractImportExportHandler<PageImportObject> {

	/**
	 * Pages are registered as main objects (ValueHandler passes false here), and 10007 is the type
	 * id other handlers use to look up this handler for pages.
	 */
	public PageHandler() {
		super("page", Page.TYPE_PAGE, true);
	}

	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		// we test for interruption
		export.checkInterrupted();

		if (logger.isDebugEnabled()) {
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
		}

		// first, check whether we already handled this object and do nothing, if we did
		if (!doHandleOnce(export, object)) {
			// Returning early also stops the language variant recursion below, because each
			// variant is handled at most once per export.
			return false;
		}

		// get the page
		Page page = (Page) object;

		// check whether we should add the page to the export
		if (included || !export.isExcluded(page)) {
			// put the object on the stack of main objects
			export.pushCurrentMainObject(object);

			// insert the export object into the current bundle container
			insertIntoBundleContainedObject(export, page);

			// In a dry run nothing is written, but bundle membership and dependency traversal
			// still happen below, so a dry run visits the same objects.
			if (!export.isDryrun()) {
				// get contentset id and global id
				int contentSetId = ObjectTransformer.getInt(page.getContentsetId(), -1);
				// The id falls back to -1 when the page has no contentset, and the result can be
				// null, which the null check below relies on.
				NodeObject.GlobalId contentSet = NodeObject.GlobalId.getGlobalId("contentset", contentSetId, -1, true);

				// if the page is multichannelled, we need references to master and channel
				Reference masterRef = null;
				Reference channelRef = null;

				if (page.getChannel() != null) {
					Page master = page.getMaster();

					// A master page gets no master reference; a channel reference is written for
					// every page that has a channel.
					if (!page.equals(master)) {
						masterRef = Reference.create(export, "master", master);
					}
					channelRef = Reference.create(export, "channel", page.getChannel());
				}

				// create an object file for the page
				export.writeToObjectFile(getTableId(), page.getName(), page.getGlobalId(), page.getEffectiveUdate(),
						Reference.create("content_id", "content", page.getContent()),
						Reference.create(export, "folder_id", page.getFolder()),
						Reference.create("contentset_id", "contentset", contentSet),
						Reference.create("template_id", "template", page.getTemplate()),
						Reference.create("contentgroup_id", "contentgroup", page.getLanguage()),
						masterRef,
						channelRef
						);

				// write the export object into the export object file
				export.writeExportObject(getExportObject(export, object), false);

				// if there is a contentset, we create the contentset object file
				if (contentSet != null) {
					// Many pages share one contentset, so this shared list makes sure its object
					// file is written only once per export.
					List<Integer> handledObjects = export.getHandledObjects("contentset");
					if (!handledObjects.contains(contentSetId)) {
						handledObjects.add(contentSetId);
						Map<String, Object> dataMap = new HashMap<String, Object>(1);
						// A contentset export object carries only this placeholder entry; its
						// global id identifies it.
						dataMap.put("nada", 0);
						export.writeToObjectFile("contentset", null, contentSet, -1);
						export.writeExportObject(new ExportObject("contentset", dataMap, new AbstractImportExportController.GlobalId(contentSet)), false);
					}
				}
			}

			// handle dependend objects
			ExportHandler exportHandler = null;

			// page content
			exportHandler = export.getExportHandler(Content.TYPE_CONTENT);
			// Content and template are passed as auto-included, so their own handlers still apply
			// exclusion rules.
			exportHandler.exportObject(export, page.getContent(), false);

			// page template
			exportHandler = export.getExportHandler(Template.TYPE_TEMPLATE);
			exportHandler.exportObject(export, page.getTemplate(), false);

			// page content language
			if (!export.isExcluded(ContentLanguage.TYPE_CONTENTLANGUAGE)) {
				exportHandler = export.getExportHandler(ContentLanguage.TYPE_CONTENTLANGUAGE);
				exportHandler.handleOptionalDependency(export, page.getLanguage(), page, null);
			}

			// all language variants of the page
			if (!export.isExcluded(Page.TYPE_PAGE)) {
				List<Page> languageVariants = page.getLanguageVariants(false);

				for (Page langVariant : languageVariants) {
					// Variants are exported as auto-included and go through the same exclusion
					// check as this page.
					exportObject(export, langVariant, false);
				}
			}

			// object tags of the page
			exportHandler = export.getExportHandler(ObjectTag.TYPE_OBJECTTAG);
			Map<String, ? extends Tag> objTags = page.getObjectTags();
			for (Tag objTag: objTags.values()) {
				exportHandler.exportObject(export, objTag, false);
			}

			// pop the object from the stack of main objects
			export.popCurrentMainObject();
		} else {
			// excluded page, nothing was exported
			return false;
		}

		// return true, if the page was exported
		return true;
	}

	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);

		Page page = (Page) object;
		Map<String, Object> dataMap = new HashMap<String, Object>(27);

		dataMap.put("name", page.getName());
		dataMap.put("description", page.getDescription());
		dataMap.put("filename", page.getFilename());
		dataMap.put("priority", page.getPriority());
		dataMap.put("status", page.getStatus());
		dataMap.put("time_start", page.getTimeStart().getTimestamp());
		dataMap.put("time_end", page.getTimeEnd().getTimestamp());
		dataMap.put("time_mon", page.getTimeMon());
		dataMap.put("time_tue", page.getTimeTue());
		dataMap.put("time_wed", page.getTimeWed());
		dataMap.put("time_thu", page.getTimeThu());
		dataMap.put("time_fri", page.getTimeFri());
		dataMap.put("time_sat", page.getTimeSat());
		dataMap.put("time_sun", page.getTimeSun());
		dataMap.put("content_id", getId(page.getContent()));
		dataMap.put("template_id", getId(page.getTemplate()));
		dataMap.put("folder_id", getId(page.getFolder()));
		// Creator, editor, publisher and their dates are written as 0, not taken from the page.
		dataMap.put("creator", 0);
		dataMap.put("cdate", 0);
		dataMap.put("editor", 0);
		dataMap.put("edate", 0);
		dataMap.put("pdate", 0);
		dataMap.put("publisher", 0);
		dataMap.put("time_pub", page.getTimePub().getTimestamp());
		dataMap.put("contentgroup_id", getId(page.getLanguage()));
		dataMap.put("contentset_id", page.getContentsetId());
		dataMap.put("delay_publish", page.isPublishDelayed() ? 1 : 0);

		// Channel-local pages produce a ChannelExportObject so the import can tell them apart from
		// master pages.
		if (page.getChannel() != null) {
			return new ChannelExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
		} else {
			return new ExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
		}
	}

	public ImportObject<Page> createImportObject() {
		return new PageImportObject();
	}

	/**
	 * Masters are imported before their channel variants so that master references can be
	 * resolved.
	 */
	@Override
	protected void sortImportObjects(Import theImport, List<ImportObject<? extends NodeObject>> importObjects) throws NodeException {
		// sort master objects first
		Collections.sort(importObjects, new MasterComparator());
	}
}
