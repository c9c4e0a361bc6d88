/*
 * Imports a tag value. It finds the parent tag through one of three tag references and resolves
 * the required part. It then removes reference columns from the exported data according to the
 * part type, copies the rest onto the local value, and resolves the value's own reference.
 * Datasource references are resolved at once. File, folder, image, page and tag references are
 * registered as postponed references on the first main object of the parent tag. Overview parts
 * get the overview imported through the "ds" handler.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Datasource;
import com.elbedor.contentnode.object.DatasourceEntry;
import com.elbedor.contentnode.object.Overview;
import com.elbedor.contentnode.object.Part;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.object.parttype.DatasourcePartType;
import com.elbedor.contentnode.object.parttype.FileURLPartType;
import com.elbedor.contentnode.object.parttype.FolderURLPartType;
import com.elbedor.contentnode.object.parttype.ImageURLPartType;
import com.elbedor.contentnode.object.parttype.OverviewPartType;
import com.elbedor.contentnode.object.parttype.PageURLPartType;
import com.elbedor.contentnode.object.parttype.PartType;
import com.elbedor.contentnode.object.parttype.TagPartType;
import com.elbedor.contentnode.object.parttype.UrlPartType;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Map;

/**
 * Special import object class for values
 */
public class ValueImportObject extends ImportObject<Value> {

	@ImportReference("contenttag_id")
	protected Reference contenttag;

	@ImportReference("templatetag_id")
	protected Reference templatetag;

	@ImportReference("objtag_id")
	protected Reference objtag;

	/**
	 * Global reference to the object that the value points to; its meaning depends on the part
	 * type and is resolved in getObjectToImport.
	 */
	@ImportReference("value_ref")
	protected Reference value;

	/**
	 * Second reference, used only by tag part types, which postpone only when both this and the
	 * value reference are set.
	 */
	@ImportReference("info")
	protected Reference info;

	@ImportReference("part_id")
	protected Reference part;

	/**
	 * A value has no dependent import objects, so it always counts as one.
	 */
	public int getNumObjects(Import theImport) throws NodeException {
		return 1;
	}

	public int getTType() {
		return Value.TYPE_VALUE;
	}

	/**
	 * A value has no main objects of its own; it uses those of its parent tag, whichever of the
	 * three tag references resolves it.
	 */
	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		// compute the main objects for the referenced tag
		ImportObject<NodeObject> importedTag = getReferencedImportObject(theImport, true, contenttag, templatetag, objtag);

		return importedTag.getMainObjects(theImport);
	}

	/**
	 * Postponed references are attached to this object, so an empty main-object list is an error
	 * rather than a silent skip.
	 */
	protected ImportObject<? extends NodeObject> getFirstMainObject(Import theImport) throws NodeException {
		List<ImportObject<? extends NodeObject>> mainObjects = getMainObjects(theImport);

		if (mainObjects.size() == 0) {
			throw new NodeException("Error while getting first main object, no main object found");
		}
		return mainObjects.get(0);
	}

	protected String getTagname(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap) throws NodeException {
		ImportObject<NodeObject> importedTag = getReferencedImportObject(theImport, true, contenttag, templatetag, objtag);

		return importedTag.getName();
	}

	@Override
	protected Value getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {

		Transaction t = TransactionManager.getCurrentTransaction();

		// get the export object
		ExportObject exportObject = objectMap.get(getTableId()).get(getGlobalId());

		// The export object above is looked up under getTableId() rather than a fixed table key.
		Value localValue = createLocalObject(theImport, Value.class, getLocalObject(), copyObject);

		// set the part of the value
		localValue.setPart(getPart(theImport, objectMap));

		Map<String, Object> dataMap = exportObject.getDataMap();
		// The part type is known only after setPart, so the data stripping and all branches below
		// depend on that call coming first.
		PartType partType = localValue.getPartType();

		// For URL, tag and datasource parts the raw exported "value_ref" (and for tags "info") is
		// removed so setFieldData does not write it; these are set later from the resolved
		// references instead.
		if (partType instanceof UrlPartType) {
			dataMap.remove("value_ref");
		}

		if (partType instanceof TagPartType) {
			dataMap.remove("value_ref");
			dataMap.remove("info");
		}

		if (partType instanceof DatasourcePartType) {
			dataMap.remove("value_ref");
		}

		// Only the first matching branch below runs; tag parts need both value and info, and
		// overview parts need neither.
		t.setFieldData(localValue, dataMap);

		if (partType instanceof DatasourcePartType && value != null) {
			Datasource ds = theImport.getReferencedObject(Datasource.class, value.getGlobalId());

			if (ds == null) {
				throw new NodeException("Error while importing value " + getGlobalId() + " onto value " + localValue + ": could not find referenced datasource with ID " + value.getGlobalId());
			}
			// A datasource ID that cannot be read as an int is stored as 0.
			localValue.setValueRef(ObjectTransformer.getInt(ds.getId(), 0));

			// translate the selected entries (global IDs) into local dsids of the datasource
			if (dataMap.containsKey("ds_selection")) {
				String selectionString = ObjectTransformer.getString(dataMap.get("ds_selection"), null);

				if (!ObjectTransformer.isEmpty(selectionString)) {
					// Each global ID is resolved and kept only if it belongs to the same
					// datasource; for example "a,b,c", where a and c are entries of this
					// datasource with dsids 3 and 7 and b is unknown, gives "3|-|7". If none
					// match, the value text becomes an empty string.
					String[] selectionIds = selectionString.split(",");
					StringBuilder selection = new StringBuilder();

					for (String selId : selectionIds) {
						DatasourceEntry entry = t.getObject(DatasourceEntry.class, new NodeObject.GlobalId(selId));

						if (entry != null) {
							if (ds.equals(entry.getDatasource())) {
								if (selection.length() > 0) {
									selection.append("|-|");
								}
								selection.append(entry.getDsid());
							}
						}
					}

					localValue.setValueText(selection.toString());
				}
			}
		} else if (partType instanceof FileURLPartType && value != null) {
			// file url part types must be postponed
			theImport.addPostponedReference(getFirstMainObject(theImport), new Import.PostponedValueReference(getTagname(theImport, objectMap), localValue.getPart(), value, null));
		} else if (partType instanceof FolderURLPartType && value != null) {
			// folder url part types must be postponed
			theImport.addPostponedReference(getFirstMainObject(theImport), new Import.PostponedValueReference(getTagname(theImport, objectMap), localValue.getPart(), value, null));
		} else if (partType instanceof ImageURLPartType && value != null) {
			// image url part types must be postponed
			theImport.addPostponedReference(getFirstMainObject(theImport), new Import.PostponedValueReference(getTagname(theImport, objectMap), localValue.getPart(), value, null));
		} else if (partType instanceof PageURLPartType && value != null) {
			// page url part types must be postponed
			theImport.addPostponedReference(getFirstMainObject(theImport), new Import.PostponedValueReference(getTagname(theImport, objectMap), localValue.getPart(), value, null));
		} else if (partType instanceof TagPartType && value != null && info != null) {
			// tag part types must be postponed
			theImport.addPostponedReference(getFirstMainObject(theImport), new Import.PostponedValueReference(getTagname(theImport, objectMap), localValue.getPart(), value, info));
		} else if (partType instanceof OverviewPartType) {
			// The overview is looked up through the parent tag, not through the value's own
			// references.
			Overview overview = getOverview(theImport, objectMap, copyObject);

			if (overview != null) {
				((OverviewPartType) partType).setOverview(overview);
			}
		}

		return localValue;
	}

	/**
	 * Return the name of the table ("value")
	 * @return table name
	 */
	protected String getTableId() {
		// Key of this value's export objects in the object map, used by getObjectToImport.
		return "value";
	}

	/**
	 * Get the local part object
	 * @param theImport import instance
	 * @param objectMap object map
	 * @return local part
	 * @throws NodeException
	 */
	protected Part getPart(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap) throws NodeException {
		// A value cannot exist without its part, so both a missing reference and an unresolved
		// part abort the import.
		if (part == null) {
			throw new NodeException("Error while importing value " + getGlobalId() + ": no part reference set");
		}
		Part localPart = theImport.getReferencedObject(Part.class, part.getGlobalId());

		if (localPart == null) {
			throw new NodeException("Error while importing value " + getGlobalId() + ": could not find referenced part " + part.getGlobalId());
		}
		return localPart;
	}

	/**
	 * Get the overview that must be linked to this value
	 * @param theImport import instance
	 * @param objectMap object map
	 * @param copyObject true if the object is to be copied, false if it is to be imported
	 * @return overview object or null
	 * @throws NodeException
	 */
	protected Overview getOverview(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		// get the parent tag
		ImportObject<NodeObject> importedTag = getReferencedImportObject(theImport, true, contenttag, templatetag, objtag);
		String referenceName = null;

		// The parent tag's ttype picks the reference column by which the overview import objects
		// are searched; any ttype not listed aborts with NodeException.
		switch (importedTag.getTType()) {
		case 10111:
			referenceName = "contenttag_id";
			break;
		case 10112:
			referenceName = "templatetag_id";
			break;
		case 10113:
			referenceName = "objtag_id";
			break;
		default:
			throw new NodeException("Error while getting overview. Imported tag is of unknown ttype " + importedTag.getTType());
		}

		ImportHandler overviewHandler = theImport.getImportHandler("ds");

		List<ImportObject<Overview>> overviews = overviewHandler.getReferencingObjects(theImport, Overview.class, importedTag, referenceName);

		// Only the first referencing overview is imported; with none, null is returned and the
		// overview part type is left unchanged.
		if (overviews.size() > 0) {
			return overviews.get(0).getObjectToImport(theImport, objectMap, copyObject);
		} else {
			return null;
		}
	}
}
