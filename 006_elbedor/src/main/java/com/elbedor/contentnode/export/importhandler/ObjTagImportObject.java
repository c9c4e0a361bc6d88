/*
 * Imports an exported object tag whose main objects are those of the object it is attached to,
 * found through the obj reference's table and global id. getObjectToImport writes the exported
 * fields into a local tag, resolves its construct, and rebuilds its value list from value import
 * objects referencing it. getNumObjects counts the tag plus its values and overviews.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Overview;
import com.elbedor.contentnode.object.Value;
import com.elbedor.contentnode.object.ValueList;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Map;

/**
 * ImportObject for exported objtags in the export format
 */
public class ObjTagImportObject extends ImportObject<ObjectTag> {
	/**
	 * reference to the object, the objecttag is assigned to
	 */
	@ImportReference("obj_id")
	protected Reference obj;

	/**
	 * reference to the construct of the objecttag
	 */
	@ImportReference("construct_id")
	protected Reference construct;

	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		// The count is 1 for the tag plus the counts of value and "ds" overview import objects
		// referencing it through objtag_id.
		int num = 1;

		// get referencing values
		List<ImportObject<Value>> values = theImport.getImportHandler("value").getReferencingObjects(theImport,
				Value.class, this, "objtag_id");

		for (ImportObject<Value> value : values) {
			num += value.getNumObjects(theImport);
		}

		// get referencing overviews
		List<ImportObject<Overview>> overviews = theImport.getImportHandler("ds").getReferencingObjects(theImport,
				Overview.class, this, "objtag_id");

		for (ImportObject<Overview> overview : overviews) {
			num += overview.getNumObjects(theImport);
		}
		return num;
	}

	@Override
	public int getTType() {
		return ObjectTag.TYPE_OBJECTTAG;
	}

	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		// The table of the obj reference selects the handler, so the tag follows the main objects
		// of whatever object it belongs to.
		ImportHandler objHandler = theImport.getImportHandler(obj.getTable());
		ImportObject<NodeObject> importedObj = objHandler.getImportObject(theImport, NodeObject.class, obj
				.getGlobalId(), true);

		return importedObj.getMainObjects(theImport);
	}

	@Override
	protected ObjectTag getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap,
			boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		ExportObject exportObject = objectMap.get("objtag").get(getGlobalId());

		// The import object's name is taken from the exported "name" field and stays unchanged
		// when that field is missing.
		this.setName(ObjectTransformer.getString(exportObject.getDataMap().get("name"), getName()));

		ObjectTag localObjectTag = createLocalObject(theImport, ObjectTag.class, getLocalObject(), copyObject);
		Map<String, Object> dataMap = exportObject.getDataMap();

		t.setFieldData(localObjectTag, dataMap);

		// resolve construct reference
		if (construct == null) {
			// A missing construct reference and an unresolvable construct both throw, with
			// different messages.
			throw new NodeException("Error while importing objecttag " + getGlobalId() + ": no construct reference set");
		}
		Construct localConstruct = theImport.getReferencedObject(Construct.class, construct.getGlobalId());

		if (localConstruct == null) {
			throw new NodeException("Error while importing objecttag " + getGlobalId()
					+ ": referenced construct " + construct.getGlobalId() + " not found");
		}
		localObjectTag.setConstructId(localConstruct.getId());

		// now add the values
		ImportHandler valueHandler = theImport.getImportHandler("value");
		ValueList values = localObjectTag.getValues();

		// The list is cleared first so it ends up holding only the imported values, each built
		// with copyObject false.
		values.clear();
		List<ImportObject<Value>> tagValues = valueHandler.getReferencingObjects(theImport, Value.class, this,
				"objtag_id");

		for (ImportObject<Value> importObject : tagValues) {
			Value importedValue = importObject.getObjectToImport(theImport, objectMap, false);

			values.add(importedValue);
		}
		return localObjectTag;
	}
}
