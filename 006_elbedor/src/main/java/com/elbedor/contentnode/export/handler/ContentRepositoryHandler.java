/*
 * Exports a content repository with its tagmap entries. After the once-only and exclusion checks,
 * the repository is added to the bundle and pushed as the current main object, and its row and
 * export object are written unless this is a dry run. Every tagmap entry is then handed to the
 * tagmap entry handler as auto-included, and the repository is popped. The export data turns three
 * boolean settings into 1-or-0 columns beside the name.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.importhandler.ContentRepositoryImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ContentRepository;
import com.elbedor.contentnode.object.TagmapEntry;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ContentRepositoryHandler extends AbstractImportExportHandler<ContentRepositoryImportObject> {

	public ContentRepositoryHandler() {
		super("contentrepository", ContentRepository.TYPE_CONTENTREPOSITORY, true);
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

		ContentRepository repo = (ContentRepository) object;

		// when not included, we have to check, whether the element is excluded
		if (!included && export.isExcluded(repo)) {
			return false;
		}

		export.pushCurrentMainObject(object);

		insertIntoBundleContainedObject(export, repo);

		if (!export.isDryrun()) {
			// export the object itself
			export.writeToObjectFile(getTableId(), repo.getName(), repo.getGlobalId(), repo.getEffectiveUdate());
			export.writeExportObject(getExportObject(export, object), false);
		}

		// export the tagmap entries
		ExportHandler eh = null;
		List<TagmapEntry> entries = repo.getEntries();
		eh = export.getExportHandler(TagmapEntry.TYPE_TAGMAP_ENTRY);
		// Entries are visited while the repository is still pushed as the current main object, and
		// the pop follows the loop.
		for (TagmapEntry tagmapEntry : entries) {
			eh.exportObject(export, tagmapEntry, false);
		}

		export.popCurrentMainObject();

		return true;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		ContentRepository contentRepository = (ContentRepository) object;

		Map<String, Object> data = new HashMap<String, Object>(4);

		data.put("name", contentRepository.getName());

		// Example: a repository with instant publishing on and the other two flags off exports 1,
		// 0, 0.
		data.put("instant_publishing", contentRepository.isInstantPublishing() ? 1 : 0);
		data.put("language_information", contentRepository.isLanguageInformation() ? 1 : 0);
		data.put("permission_information", contentRepository.isPermissionInformation() ? 1 : 0);

		return new ExportObject(getTableId(), data, new AbstractImportExportController.GlobalId(object));
	}

	@Override
	public ImportObject<ContentRepository> createImportObject() {
		return new ContentRepositoryImportObject();
	}
}
