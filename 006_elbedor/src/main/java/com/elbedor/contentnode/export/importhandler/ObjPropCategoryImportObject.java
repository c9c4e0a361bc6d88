package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.ObjectTagDefinitionCategory;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObject.GlobalId;

import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Class representing a objprop category that was exported
 */
public class ObjPropCategoryImportObject extends ImportObject<ObjectTagDefinitionCategory> {
	/**
	 * reference the name of the category
	 */
	@ImportReference("name_id")
	protected Reference name;

	/**
	 * Get the number of different objects (itself and the dicentries) to import when this objects is imported
	 * @param theImport import
	 * @return number of objects
	 */
	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		int num = 1;

		if (name != null) {
			num += theImport.getImportHandler("outputuser").getImportObject(theImport, NodeObject.class, name.getGlobalId(), true).getNumObjects(theImport);
		}
		return num;
	}

	/**
	 * Get the table ttype of this objects
	 */
	@Override
	public int getTType() {
		return ObjectTagDefinitionCategory.TYPE_OBJTAG_DEF_CATEGORY;
	}

	/**
	 * Find all objects relevant and if no further conflicts are encountered, imported
	 * For example, import a testconstruct with objectproperty and that objectproperty is
	 * imported as well.
	 * 
	 * @param theImport import
	 * @return list of all main objects that are relevant for the import of this object
	 * @throws NodeException 
	 */
	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		// return the main objects of all objprops, that are referencing the given category
		ImportHandler objpropHandler = theImport.getImportHandler("objprop");
		List<ImportObject<NodeObject>> objProps = objpropHandler.getReferencingObjects(theImport, NodeObject.class, this, "category_id");

		if (objProps.size() == 0) {
			throw new NodeException("Could not find a object property referencing the category " + getGlobalId());
		}

		List<ImportObject<? extends NodeObject>> mainObjects = new Vector<ImportObject<? extends NodeObject>>();

		for (ImportObject<NodeObject> objProp : objProps) {
			mainObjects.addAll(objProp.getMainObjects(theImport));
		}
		return mainObjects;
	}

	/**
	 * Import the objprop category
	 * @param theImport import
	 * @param objectMap map containing export objects
	 * @param copyObject true when operating in a transaction where the object is copied, false if not
	 * @throws NodeException
	 */
	@Override
	protected ObjectTagDefinitionCategory getObjectToImport(Import theImport, Map<String, Map<GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		ExportObject exportObject = objectMap.get("objprop_category").get(getGlobalId());
		ObjectTagDefinitionCategory localCat = createLocalObject(theImport, ObjectTagDefinitionCategory.class, getLocalObject(), copyObject);
		Map<String, Object> dataMap = exportObject.getDataMap();
		t.setFieldData(localCat, dataMap);

		// Import names
		Map<GlobalId, ExportObject> dicUserObjects = objectMap.get("dicuser");
		if (!ObjectTransformer.isEmpty(dicUserObjects)) {
			List<ImportObject<NodeObject>> names = getDicEntries(theImport, name);

			for (ImportObject<NodeObject> name : names) {
				ExportObject nameDataObject = dicUserObjects.get(name.getGlobalId());

				if (nameDataObject != null) {
					localCat.setName(ObjectTransformer.getString(nameDataObject.getDataMap().get("value"), ""), ObjectTransformer.getInt(nameDataObject.getDataMap().get("language_id"), 0));
				}
			}
		}
		localCat.save();
		return localCat;
	}
}
