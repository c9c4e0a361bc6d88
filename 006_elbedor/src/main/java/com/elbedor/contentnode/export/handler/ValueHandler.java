/*
 * Exports a single value: it first finds the object the value's part type points at (datasource,
 * file, folder, image, page or linked tag container), then, outside a dry run, writes an object
 * file with references to the owning tag, that target and the part, followed by the flat data row
 * from getExportObject. Afterwards each found target is passed to the handler for its type. Values
 * are not main objects, so optional dependencies are recorded against whichever main object the
 * export currently reports. getExportObject fills the columns and, for datasource parts, adds the
 * selected entries as a comma-separated list of global ids.
 */
package com.elbedor.contentnode.export.handler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.AbstractImportExport;
import com.elbedor.contentnode.export.Export;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.export.importhandler.ImportObject;
import com.elbedor.contentnode.export.importhandler.ValueImportObject;
import com.elbedor.contentnode.nodecopy.AbstractImportExportController;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Datasource;
import com.elbedor.contentnode.object.DatasourceEntry;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.ImageFile;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Overview;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.object.ValueContainer;
import com.elbedor.contentnode.object.parttype.DatasourcePartType;
import com.elbedor.contentnode.object.parttype.FileURLPartType;
import com.elbedor.contentnode.object.parttype.FolderURLPartType;
import com.elbedor.contentnode.object.parttype.ImageURLPartType;
import com.elbedor.contentnode.object.parttype.OverviewPartType;
import com.elbedor.contentnode.object.parttype.PageURLPartType;
import com.elbedor.contentnode.object.parttype.PartType;
import com.elbedor.contentnode.object.parttype.TagPartType;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Handler for objects of type VALUE
 *
 */
public class ValueHandler extends AbstractImportExportHandler<ValueImportObject> {
	/**
	 * The last argument is the main-object flag, so values never count as main objects themselves.
	 */
	public ValueHandler() {
		super("value", Value.TYPE_VALUE, false);
	}

	/**
	 * Lets subclasses reuse this export logic for a different table name, table id and type.
	 */
	protected ValueHandler(String tableName, String tableId, int ttype, boolean mainObject) {
		super(tableName, tableId, ttype, mainObject);
	}

	public boolean exportObject(Export export, NodeObject object, boolean included) throws NodeException {
		// we test for interruption
		export.checkInterrupted();

		if (logger.isDebugEnabled()) {
			logger.debug("Exporting " + (included ? "included" : "auto-included") + " " + object);
		}

		// first, check whether we already handled this object and do nothing, if we did
		if (!doHandleOnce(export, object)) {
			return false;
		}

		// get the value
		Value value = (Value) object;
		// Needed only to load the datasource by its id.
		Transaction t = TransactionManager.getCurrentTransaction();

		Tag tag = null;
		Datasource datasource = null;
		File file = null;
		ImageFile image = null;
		Page page = null;
		Folder folder = null;
		NodeObject linkedTagContainer = null;

		// Targets are resolved before the dry-run check so that dependent objects are still
		// traversed in a dry run.
		PartType partType = value.getPartType();

		// Only the first matching branch runs, so at most one of these target variables is set and
		// the rest stay null.
		if (partType instanceof DatasourcePartType) {
			datasource = t.getObject(Datasource.class, ((DatasourcePartType) partType).getDatasourceId());
		} else if (partType instanceof FileURLPartType) {
			file = ((FileURLPartType) partType).getTargetFile();
		} else if (partType instanceof FolderURLPartType) {
			folder = ((FolderURLPartType) partType).getTargetFolder();
		} else if (partType instanceof ImageURLPartType) {
			image = ((ImageURLPartType) partType).getTargetImage();
		} else if (partType instanceof PageURLPartType) {
			page = ((PageURLPartType) partType).getTargetPage();
		} else if (partType instanceof TagPartType) {
			linkedTagContainer = ((TagPartType) partType).getTagContainer();
		}

		if (!export.isDryrun()) {
			// Only a Tag container gives a tag reference and sets tag; in a dry run this block is
			// skipped and tag stays null for the dependency calls below.
			ValueContainer container = value.getContainer();

			Reference tagReference = null;

			if (container instanceof Tag) {
				tag = (Tag) container;
				tagReference = Reference.create(tag);
			}

			Reference valueReference = null;
			Reference infoReference = null;

			if (partType instanceof DatasourcePartType) {
				valueReference = Reference.create("value_ref", "datasource", datasource);
			} else if (partType instanceof FileURLPartType) {
				valueReference = Reference.create("value_ref", "contentfile", file);
			} else if (partType instanceof FolderURLPartType) {
				// Folders use the export-aware variant of Reference.create, as the folder_id
				// references in the other handlers do.
				valueReference = Reference.create(export, "value_ref", folder);
			} else if (partType instanceof ImageURLPartType) {
				valueReference = Reference.create("value_ref", "contentimagefile", image);
			} else if (partType instanceof PageURLPartType) {
				valueReference = Reference.create("value_ref", "page", page);
			} else if (partType instanceof TagPartType) {
				Tag linkedTag = ((TagPartType) partType).getLinkedTag();

				// A linked ContentTag is referenced in the contenttag table and any other tag in
				// templatetag; likewise the info reference points to a page if the container is a
				// Page, otherwise to a template.
				valueReference = Reference.create("value_ref",
						linkedTag instanceof ContentTag ? "contenttag" : "templatetag",
								linkedTag);

				infoReference = Reference.create("info",
						linkedTagContainer instanceof Page ? "page" : "template", linkedTagContainer);
			}

			// create the object file
			export.writeToObjectFile(getTableId(),
					null,
					value.getGlobalId(),
					-1,
					tagReference,
					valueReference,
					infoReference,
					Reference.create("part_id", "part", value.getPart())
					);

			// write the export object into the export object file
			export.writeExportObject(getExportObject(export, object), false);
		}

		// handle dependend objects
		ExportHandler exportHandler = null;

		// datasource
		if (datasource != null) {
			// Datasources are exported as a normal dependency, not through the optional-dependency
			// check used for the other targets.
			exportHandler = export.getExportHandler(Datasource.TYPE_DATASOURCE);
			exportHandler.exportObject(export, datasource, false);
		}

		// file
		if (file != null) {
			exportHandler = export.getExportHandler(File.TYPE_FILE);
			// The current main object and the owning tag are passed along so the file handler can
			// decide about and record this optional dependency.
			exportHandler.handleOptionalDependency(export, file, export.getCurrentMainObject(), tag);
		}

		// image
		if (image != null) {
			exportHandler = export.getExportHandler(ImageFile.TYPE_IMAGE);
			exportHandler.handleOptionalDependency(export, image, export.getCurrentMainObject(), tag);
		}

		// folder
		if (folder != null) {
			// The handler is looked up from the folder object itself rather than from a type
			// constant.
			exportHandler = export.getExportHandler(folder);
			exportHandler.handleOptionalDependency(export, folder, export.getCurrentMainObject(), tag);
		}

		// page
		if (page != null) {
			exportHandler = export.getExportHandler(Page.TYPE_PAGE);
			exportHandler.handleOptionalDependency(export, page, export.getCurrentMainObject(), tag);
		}

		// tag container
		if (linkedTagContainer != null) {
			// The container's type picks the handler; a null type becomes -1.
			exportHandler = export.getExportHandler(ObjectTransformer.getInt(linkedTagContainer.getTType(), -1));
			exportHandler.handleOptionalDependency(export, linkedTagContainer, export.getCurrentMainObject(), tag);
		}

		// overview data sources
		if (partType instanceof OverviewPartType) {
			Overview overview = ((OverviewPartType) partType).getOverview();

			exportHandler = export.getExportHandler("ds");
			exportHandler.exportObject(export, overview, false);
		}

		// Values have no exclusion check, so any value not handled before counts as exported.
		return true;
	}

	public ExportObject getExportObject(AbstractImportExport export, NodeObject object) throws NodeException {
		assertClass(object);
		Value value = (Value) object;

		ValueContainer container = value.getContainer();

		Map<String, Object> dataMap = new HashMap<String, Object>(10);

		dataMap.put("part_id", value.getPartId());
		dataMap.put("info", value.getInfo());
		dataMap.put("static", value.isStatic() ? 1 : 0);
		// At most one of the three tag id columns gets the container's id, chosen by the container
		// class; the others are 0, and globaltag_id is always 0.
		dataMap.put("templatetag_id", container instanceof TemplateTag ? container.getId() : Integer.valueOf(0));
		dataMap.put("contenttag_id", container instanceof ContentTag ? container.getId() : Integer.valueOf(0));
		dataMap.put("globaltag_id", 0);
		dataMap.put("objtag_id", container instanceof ObjectTag ? container.getId() : Integer.valueOf(0));
		dataMap.put("value_text", value.getValueText());
		dataMap.put("value_ref", value.getValueRef());

		PartType partType = value.getPartType();

		if (partType instanceof DatasourcePartType) {
			List<DatasourceEntry> selection = ((DatasourcePartType) partType).getSelection();
			StringBuilder selectionIds = new StringBuilder();

			// A comma goes before every id except the first: two entries give "id1,id2", and an
			// empty selection gives an empty string.
			for (DatasourceEntry entry : selection) {
				if (selectionIds.length() > 0) {
					selectionIds.append(",");
				}
				selectionIds.append(entry.getGlobalId());
			}
			dataMap.put("ds_selection", selectionIds.toString());
		}

		// Unlike pages and templates, values are always written as a plain ExportObject, never a
		// channel export object.
		return new ExportObject(getTableId(), dataMap, new AbstractImportExportController.GlobalId(object));
	}

	public ImportObject<Value> createImportObject() {
		return new ValueImportObject();
	}
}
