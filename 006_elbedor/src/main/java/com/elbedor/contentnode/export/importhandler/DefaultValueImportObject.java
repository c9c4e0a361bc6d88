/*
 * Imports a default value by working through the part it belongs to. It is stored under the table
 * id "defaultvalue". To find its main objects or the Part to import, it asks the "part" handler
 * for that part's import object and passes the call on to it. It gives no tag name and no
 * overview.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Overview;
import com.elbedor.contentnode.object.Part;
import com.elbedor.lib.base.object.NodeObject;

import java.util.List;
import java.util.Map;

/**
 * This class represents a default value object that has to be imported
 */
public class DefaultValueImportObject extends ValueImportObject {

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getMainObjects(com.elbedor.contentnode.export.Import)
	 */
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		ImportHandler partHandler = theImport.getImportHandler("part");
		// mustExist is true, so per the handler contract an import object comes back even when the
		// part is not in the export but refers to a local object.
		ImportObject<Part> importedPart = partHandler.getImportObject(theImport, Part.class, part.getGlobalId(), true);
		// The default value has no main objects of its own; it reports the ones of its part, so it
		// is handled together with that part.
		return importedPart.getMainObjects(theImport);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ValueImportObject#getTableId()
	 */
	protected String getTableId() {
		return "defaultvalue";
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ValueImportObject#getPart(com.elbedor.contentnode.export.Import, java.util.Map)
	 */
	protected Part getPart(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap) throws NodeException {
		ImportHandler importHandler = theImport.getImportHandler("part");
		ImportObject<Part> importObject = importHandler.getImportObject(theImport, Part.class,
				part.getGlobalId(), true);

		// The Part is resolved through the part's import object with the same shared objectMap, so
		// the value is bound to the part instance that this import creates or reuses.
		return importObject.getObjectToImport(theImport, objectMap, false);
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ValueImportObject#getTagname(com.elbedor.contentnode.export.Import, java.util.Map)
	 */
	protected String getTagname(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap) throws NodeException {
		// Returns null: this value kind is tied to a part, not to a tag name.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.elbedor.contentnode.export.importhandler.ValueImportObject#getOverview(com.elbedor.contentnode.export.Import, java.util.Map, boolean)
	 */
	protected Overview getOverview(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		// Returns null because this value kind has no overview to import.
		return null;
	}
}
