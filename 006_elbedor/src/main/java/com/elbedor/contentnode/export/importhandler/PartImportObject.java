package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.Datasource;
import com.elbedor.contentnode.object.Part;
import com.elbedor.contentnode.object.Value;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObject.GlobalId;

import java.util.List;
import java.util.Map;

/**
 * ImportObject-Klasse des Import-Handlers für Teile
 *
 */
public class PartImportObject extends ImportObject<Part> {
	@ImportReference("construct_id")
	protected Reference construct;

	@ImportReference("name_id")
	protected Reference name;

	/**
	 * The info_int field holds a datasource reference, which is only translated for the part types
	 * handled in getObjectToImport.
	 */
	@ImportReference("info_int")
	protected Reference datasource;

    /** object that is to be imported */
    protected Part part;
    
	/**
	 * Zum Partobjekt gehörende Objekte: Text des Namens und evtl. Defaultvalue
	 * @throws NodeException 
	 */
	public int getNumObjects(Import theImport) throws NodeException {
		// The count is the part itself, plus its name object's count, plus the counts of
		// referencing default values. Example: a name counting 2 and one default value counting 1
		// give 1+2+1 = 4.
		int num = 1;

		if (name != null) {
			ImportHandler userHandler = theImport.getImportHandler("outputuser");
			ImportObject<NodeObject> nameObject = userHandler.getImportObject(theImport, NodeObject.class, name.getGlobalId(), true);

			num += nameObject.getNumObjects(theImport);
		}

		ImportHandler defaultValueHandler = theImport.getImportHandler("defaultvalue");
		List<ImportObject<Value>> values = defaultValueHandler.getReferencingObjects(theImport, Value.class, this, "part_id");

		for (ImportObject<Value> value : values) {
			num += value.getNumObjects(theImport);
		}

		return num;
	}

	/**
	 * get the ttype of the imported object type
	 * @return
	 */
	public int getTType() {
		return Part.TYPE_PART;
	}

	/**
	 * Get top level objects, which is the same as the objects of the construct this part belongs to
	 */
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		// A part has no main objects of its own. The ones of its construct are used.
		ImportHandler constructHandler = theImport.getImportHandler("construct");
		ImportObject<Construct> importedConstruct = constructHandler.getImportObject(theImport, Construct.class, construct.getGlobalId(), true);

		return importedConstruct.getMainObjects(theImport);
	}

    /**
     * Create a part object to be imported
     * @param theImport import object
     * @param objectMap map containing all relevant export objects
     * @param copyObject true if the object should be created as copy (with new globalid), false if it should be "translated"
	 * @return part object to be saved
     * @throws NodeException
     */
    protected Part getObjectToImport(Import theImport, Map<String, Map<GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		// the part is cached in a member variable while it is being created
        if (part != null) {
        	// While the part is being built, nested calls, such as from default value creation,
        	// get this same instance instead of creating a second part.
        	return part;
        } else {
    		Transaction t = TransactionManager.getCurrentTransaction();
    		ExportObject exportObject = objectMap.get("part").get(getGlobalId());
            Part localPart = createLocalObject(theImport, Part.class, getLocalObject(), copyObject);
    		
       		// we cache the part in a variable
       		part = localPart;

    		// set data fields
    		Map<String, Object> dataMap = exportObject.getDataMap();

    		t.setFieldData(localPart, dataMap);

    		// Read after setFieldData, so this is the exported part type.
    		int typeId = part.getPartTypeId();

    		switch (typeId) {
    		// For these types, info_int becomes the local datasource id, or 0 if the datasource is
    		// not found locally. Without a datasource reference it keeps the exported value.
    		case 29:
    		case 30:
    		case 32:
               	// set infoint to new id, if datasource has not changed (or can either be identified or set to default 0)
                if (datasource != null) {
    				Datasource ds = theImport.getReferencedObject(Datasource.class, datasource.getGlobalId());

    				if (ds != null) {
    					part.setInfoInt(ObjectTransformer.getInt(ds.getId(), 0));
    				} else {
    					part.setInfoInt(0);
    				}
    			}

    			break;
    		}

    		// create default values
    		ImportHandler defaultValueHandler = theImport.getImportHandler("defaultvalue");
    		List<ImportObject<Value>> defaultValues = defaultValueHandler.getReferencingObjects(theImport, Value.class, this, "part_id");

    		// More than one default value aborts the import of the part.
    		if (defaultValues.size() > 1) {
    			throw new NodeException("Error while importing part " + getGlobalId() + " found " + defaultValues.size() + " default values (should only be one)");
    		}

    		for (ImportObject<Value> defaultValue : defaultValues) {
    			localPart.setDefaultValue(defaultValue.getObjectToImport(theImport, objectMap, copyObject));
    		}

    		// add name entries
    		Map<GlobalId, ExportObject> dicUserObjects = objectMap.get("dicuser");

    		// Names are only set when the export has dicuser objects. Names without data are
    		// skipped, a missing value becomes "" and a missing language becomes 0.
    		if (!ObjectTransformer.isEmpty(dicUserObjects)) {
    			List<ImportObject<NodeObject>> names = getDicEntries(theImport, name);

    			for (ImportObject<NodeObject> name : names) {
    				ExportObject nameDataObject = dicUserObjects.get(name.getGlobalId());

    				if (nameDataObject != null) {
    					localPart.setName(ObjectTransformer.getString(nameDataObject.getDataMap().get("value"), ""),
    							ObjectTransformer.getInt(nameDataObject.getDataMap().get("language_id"), 0));
    				}
    			}
    		}

    		// Clearing the cache limits it to a single creation, so the next call builds a new
    		// part.
    		this.part = null;
    		return localPart;
        }
    }
}
