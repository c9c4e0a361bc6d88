/*
 * Exports a content language, stored in table "contentgroup", together with its node assignments.
 * After the once-only and exclusion checks, it records the language in the bundle and writes its
 * row and export object unless this is a dry run. It then hands the nodes to the
 * "node_contentgroup" cross-table handler. The language is the current main object between push
 * and pop, and its export data holds only its name and code.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.importhandler.ContentLanguageImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ContentLanguage;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.Map;

public class ContentLanguageHandler extends AbstractImportExportHandler<ContentLanguageImportObject> {

	public ContentLanguageHandler() {
		super("contentgroup", ContentLanguage.TYPE_CONTENTLANGUAGE, true);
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

		ContentLanguage contentLanguage = (ContentLanguage) object;

		// when not included, we have to check, whether the element is excluded
		if (!included && export.isExcluded(contentLanguage)) {
			return false;
		}

		export.pushCurrentMainObject(object);

		insertIntoBundleContainedObject(export, contentLanguage);

		if (!export.isDryrun()) {
			// export the object itself
			export.writeToObjectFile(getTableId(), contentLanguage.getName(), contentLanguage.getGlobalId(), contentLanguage.getEffectiveUdate());
			export.writeExportObject(getExportObject(export, object), false);
		}

		// export the reference entries
		CTExportHandler rh = export.getCTExportHandler("node_contentgroup");
		// This runs even in a dry run, so node assignments are still visited with the language as
		// owner.
		rh.exportEntries(export, contentLanguage.getNodes(), contentLanguage);

		export.popCurrentMainObject();

		return true;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		ContentLanguage contentLanguage = (ContentLanguage) object;
		Map<String, Object> data = new HashMap<String, Object>(2);

		data.put("name", contentLanguage.getName());

		data.put("code", contentLanguage.getCode());

		return new ExportObject(getTableId(), data, new AbstractImportExportController.GlobalId(object));
	}

	@Override
	public ImportObject<ContentLanguage> createImportObject() {
		return new ContentLanguageImportObject();
	}
}
