/*
 * Exports a construct category. After a once-only check and an exclusion check, it records the
 * category in the bundle, writes its object-file row and export object, and then exports the
 * dictionary translations of its name. The category is pushed as the current main object for the
 * duration of those writes and popped afterwards. getExportObject builds the row data from the
 * name id and the sort order, and createImportObject supplies the matching import-side object.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ConstructCategoryImportObject;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ConstructCategory;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.Map;

public class ConstructCategoryHandler extends AbstractImportExportHandler<ConstructCategoryImportObject> {

	public ConstructCategoryHandler() {
		// Rows go to table "construct_category". The third argument is true here, as it is for
		// constructs, content languages and content repositories.
		super("construct_category", ConstructCategory.TYPE_CONSTRUCT_CATEGORY, true);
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

		ConstructCategory constructCategory = (ConstructCategory) object;

		// when not included, we have to check, whether the category is excluded
		if (!included && export.isExcluded(constructCategory)) {
			return false;
		}

		export.pushCurrentMainObject(object);

		insertIntoBundleContainedObject(export, constructCategory);

		// In a dry run nothing is written, but the bundle entry above has still been made.
		if (!export.isDryrun()) {
			// export the object itself
			export.writeToObjectFile(getTableId(), constructCategory.getName().toString(), constructCategory.getGlobalId(), constructCategory.getEffectiveUdate(),
					Reference.create("name_id", "outputuser", NodeObject.GlobalId.getGlobalId("outputuser", constructCategory.getNameId())));
			export.writeExportObject(getExportObject(export, object), false);
		}

		if (!export.isDryrun()) {
			// export the dictionary translations
			exportDicEntry(export, constructCategory.getNameId());
		}

		// Every path that reaches the push also reaches this pop before returning true, so the
		// main-object stack stays balanced.
		export.popCurrentMainObject();

		return true;
	}

	@Override
	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		ConstructCategory cc = (ConstructCategory) object;

		Map<String, Object> data = new HashMap<String, Object>();

		data.put("name_id", cc.getNameId());
		data.put("sortorder", cc.getSortorder());

		return new ExportObject(getTableId(), data, new AbstractImportExportController.GlobalId(object));
	}

	@Override
	public ImportObject<ConstructCategory> createImportObject() {
		return new ConstructCategoryImportObject();
	}

}
