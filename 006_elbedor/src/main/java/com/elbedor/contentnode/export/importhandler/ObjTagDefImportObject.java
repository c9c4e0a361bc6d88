/*
 * Imports an exported object tag definition by resolving the global id to an object tag and
 * working on that tag's definition. checkImportConflicts treats the definition as deleted,
 * excluded or imported, and records permission, reference, existence and modification conflicts
 * for it. doImport then either deletes the local definition or builds one through
 * getObjectToImport and saves it. getObjectToImport fills the definition's object tag from the
 * exported fields and sets its construct. It takes name, description, category and node assignment
 * from the first exported objprop entry and its dicuser entries, and postpones unresolved nodes on
 * the definition, which is its own only main object.
 */
package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictReason;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.ObjectTagDefinition;
import com.elbedor.contentnode.object.ObjectTagDefinitionCategory;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * ImportObject for ContentNodeExport objtagdefs
 */
public class ObjTagDefImportObject extends ImportObject<ObjectTagDefinition> {
	/**
	 * reference to construct
	 */
	@ImportReference("construct_id")
	protected Reference construct;

	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		// The count is 1 for the definition itself plus whatever each objprop import object
		// referencing it through objtag_id reports; for example, two objprops reporting 1 each
		// give 3.
		int num = 1;
		// add number of objprops
		List<ImportObject<NodeObject>> objProps = theImport.getImportHandler("objprop").getReferencingObjects(
				theImport, NodeObject.class, this, "objtag_id");

		for (ImportObject<NodeObject> objProp : objProps) {
			num += objProp.getNumObjects(theImport);
		}
		return num;
	}

	@Override
	public int getTType() {
		return ObjectTagDefinition.TYPE_OBJTAG_DEF;
	}

	@Override
	public ObjectTagDefinition getLocalObject() throws NodeException {
		// The global id resolves to the object tag, not to the definition, so the definition is
		// read from that tag; null means nothing exists locally yet.
		NodeObject localObject = globalId.getObject();

		if (localObject == null) {
			return null;
		}
		if (localObject instanceof ObjectTag) {
			return ((ObjectTag) localObject).getDefinition();
		} else {
			// Any other kind of object under this global id is an error, not a missing definition.
			throw new NodeException(globalId + " belongs to unexpected object " + localObject);
		}
	}

	/**
	 * The deleted and excluded branches return early, so only imported definitions go through
	 * the edit and modification checks below.
	 */
	@Override
	public void checkImportConflicts(Import theImport) throws NodeException {
		ObjectTagDefinition localDef = getLocalObject();
		if (isDeleted()) {
			if (localDef != null) {
				// check permissions on the objecttag definition
				if (theImport.getPermHandler().canDelete(localDef)) {
					// the local objecttag definition is referenced, if at least one of the objecttags is in a not deleted object or folder
					List<ObjectTag> objectTags = localDef.getObjectTags();
					// One object tag whose container is either outside the import (null) or
					// imported without being deleted is enough; the break keeps it to at most one
					// referenced conflict per definition.
					for (ObjectTag objectTag : objectTags) {
						ImportObject<? extends NodeObject> importedContainer = theImport.getImportObject(objectTag.getNodeObject());

						if (importedContainer == null || !importedContainer.isDeleted()) {
							theImport.addImportConflict(this, localDef, ImportConflictReason.referenced, true, localDef.getName());
							break;
						}
					}
				} else {
					// Without delete permission the reference check is skipped and only the
					// permission conflict is recorded.
					theImport.addImportConflict(this, localDef, ImportConflictReason.permission, false , localDef.getName());
				}
			}
			return;
		} else if (isExcluded()) {
			// check if it exists locally
			if (localDef == null) {
				// An excluded definition is never created by the import, so it must already exist
				// locally.
				theImport.addImportConflict(this, null, ImportConflictReason.existance, false, null);
			}
			return;
		}

		if (localDef != null) {
			// check edit permissions of local version
			if (!theImport.getPermHandler().canEdit(localDef)) {
				theImport.addImportConflict(this, localDef, ImportConflictReason.permission, false, null);
			}
			// check if changed since last import
			if (localDef.getEffectiveUdate() > theImport.getLastImportTime(this)) {
				theImport.addImportConflict(this, localDef, ImportConflictReason.modified, true, null);
			}
		} else {
			// check create permission
			if (!theImport.getPermHandler().canCreate(null , ObjectTagDefinition.class, null, -1)) {
				theImport.addImportConflict(this, null, ImportConflictReason.permission, false, null);
			}
		}
	}

	@Override
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		List<ImportObject<? extends NodeObject>> mainObjects = new Vector<ImportObject<? extends NodeObject>>();

		// The definition is its own single main object, which getAssignedNodes uses to attach
		// postponed node references to it.
		mainObjects.add(this);
		return mainObjects;
	}

	@Override
	public void doImport(Import theImport, boolean copyObject) throws NodeException {
		// If nothing exists locally, deletion does nothing and no action is recorded.
		if (isDeleted()) {
			ObjectTagDefinition localDef = getLocalObject();

			if (localDef != null) {
				localDef.delete();
				theImport.setImportObjectAction(this, Import.ImportAction.deleted, -1);
			}
		} else {
			ObjectTagDefinition def = getObjectToImport(theImport, getExportObjectMap(theImport, "objtagdef"), copyObject);
			// The id is checked before save so that the state before saving decides whether the
			// action is "created".
			boolean isNew = ObjectTagDefinition.isEmptyId(def.getId());
			boolean modified = def.save();

			// The action is created for a new definition, replaced if save reports a change, and
			// unchanged otherwise; the new id is passed only when a copy produced a new
			// definition, else -1.
			theImport.setImportObjectAction(this, isNew ? Import.ImportAction.created : (modified ? Import.ImportAction.replaced
					: Import.ImportAction.unchanged), (copyObject && isNew) ? ObjectTransformer.getInt(def.getId(), -1) : -1);
		}
	}

	@Override
	protected ObjectTagDefinition getObjectToImport(Import theImport, Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap,
			boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		// The exported data for this definition is looked up under "objtagdef" by its global id.
		ExportObject exportObject = objectMap.get("objtagdef").get(getGlobalId());

		// create and fill the definition
		ObjectTagDefinition localDef = createLocalObject(theImport, ObjectTagDefinition.class, getLocalObject(), copyObject);
		Map<String, Object> dataMap = exportObject.getDataMap();
		// The exported fields are written onto the definition's object tag, not onto the
		// definition itself.
		ObjectTag objectTag = localDef.getObjectTag();

		t.setFieldData(objectTag, dataMap);

		// resolve construct reference
		Construct constr = theImport.getReferencedObject(Construct.class, construct.getGlobalId());

		// An unresolvable construct aborts the import of this definition with an exception.
		if (constr == null) {
			throw new NodeException("Error while importing " + localDef + ": could not set construct to "
					+ construct.getGlobalId());
		}
		objectTag.setConstructId(constr.getId());

		ImportHandler objpropHandler = theImport.getImportHandler("objprop");
		// fill in data from objprop (create also dicentries)

		Map<NodeObject.GlobalId, ExportObject> map = objectMap.get("objprop");

		// Without objprop entries, name, description, category and nodes stay as createLocalObject
		// left them.
		if (!ObjectTransformer.isEmpty(map)) {
			// only the first objprop is used for the objtagdef
			Map.Entry<NodeObject.GlobalId, ExportObject> entry = map.entrySet().iterator().next();
			ExportObject objPropExportObject = entry.getValue();
			// The cast requires the objprop handler to return an ObjPropImportObject; any other
			// type throws ClassCastException.
			ObjPropImportObject objPropImportObject = (ObjPropImportObject) objpropHandler.getImportObject(theImport,
					NodeObject.class, entry.getKey(), true);
			Map<String, Object> objPropDataMap = objPropExportObject.getDataMap();
			// now add localized entries to the objtagdef
			Map<NodeObject.GlobalId, ExportObject> dicUserObjects = objectMap.get("dicuser");

			if (!ObjectTransformer.isEmpty(dicUserObjects)) {
				List<ImportObject<NodeObject>> names = getDicEntries(theImport, objPropImportObject.name);

				for (ImportObject<NodeObject> name : names) {
					ExportObject nameDataObject = dicUserObjects.get(name.getGlobalId());
					if (nameDataObject != null) {
						// The definition holds one name: the entry of the current language sets it. A
						// missing value becomes "".
						if (ObjectTransformer.getInt(nameDataObject.getDataMap().get("language_id"), 0) == com.elbedor.contentnode.etc.ContentNodeHelper.getLanguageId()) {
							localDef.setName(ObjectTransformer.getString(nameDataObject.getDataMap().get("value"), ""));
						}
					}
				}
				// localize description
				names = getDicEntries(theImport, objPropImportObject.description);
				// Unlike the name, every description entry found in dicuser is stored under its
				// own language id, with 0 when the id is missing.
				for (ImportObject<NodeObject> name : names) {
					ExportObject nameDataObject = dicUserObjects.get(name.getGlobalId());
					if (nameDataObject != null) {
						localDef.setDescription(
								ObjectTransformer.getString(nameDataObject.getDataMap().get("value"), ""),
								ObjectTransformer.getInt(nameDataObject.getDataMap().get("language_id"), 0));
					}
				}
			}

			// prepare category if set
			if (objPropImportObject.category != null) {
				// The category is built through the objprop_category handler without copying, and
				// its id is set only if a category results.
				ImportHandler categoryHandler = theImport.getImportHandler("objprop_category");
				ImportObject<ObjectTagDefinitionCategory> importedCategory = categoryHandler.getImportObject(theImport,
						ObjectTagDefinitionCategory.class, objPropImportObject.category.getGlobalId(), true);
				ObjectTagDefinitionCategory category = importedCategory.getObjectToImport(theImport, objectMap, false);

				if (category != null) {
					localDef.setCategoryId(category.getId());
				}
			}

			// now add nodes
			Object allNodes = exportObject.getDataMap().get("allnodes");

			// equals(1) compares against a boxed Integer, so only an Integer value of 1 clears the
			// node list; any other value falls through to node assignment.
			if (allNodes != null && allNodes.equals(1)) {
				localDef.getNodes().clear();
			} else {
				List<Node> nodes = getAssignedNodes(theImport, objPropImportObject);
				List<Node> currentNodes = localDef.getNodes();

				// Nodes are only added, never removed, and the contains check keeps an already
				// assigned node from appearing twice.
				for (Node node : nodes) {
					if (!currentNodes.contains(node)) {
						currentNodes.add(node);
					}
				}
			}
		}

		return localDef;
	}

	/**
	 * Get all nodes, this objtag should be assigned to
	 * @param theImport import instance
	 * @param objPropImportObject import object for the objprop
	 * @return list of node objects, if it should be assigned to some nodes
	 * @throws NodeException
	 */
	protected List<Node> getAssignedNodes(Import theImport, ImportObject<? extends NodeObject> objPropImportObject) throws NodeException {
		List<Node> nodes = new Vector<Node>();
		ImportHandler propNodeHandler = theImport.getImportHandler("objprop_node");
		// Objprop_node import objects that reference the objprop through objprop_id list the nodes
		// it is assigned to.
		List<ImportObject<NodeObject>> propNodes = propNodeHandler.getReferencingObjects(theImport, NodeObject.class, objPropImportObject, "objprop_id");
		List<Reference> toPostpone = new ArrayList<Reference>();

		for (ImportObject<NodeObject> propNode : propNodes) {
			Reference nodeReference = propNode.getReference("node_id");

			// Entries without a node_id reference are skipped.
			if (nodeReference != null) {
				Node localNode = theImport.getReferencedObject(Node.class, nodeReference.getGlobalId());

				// Nodes that do not exist locally yet are collected for a later pass instead of
				// failing the import.
				if (localNode != null) {
					nodes.add(localNode);
				} else {
					toPostpone.add(nodeReference);
				}
			}
		}

		if (!toPostpone.isEmpty()) {
			List<ImportObject<? extends NodeObject>> mainObjects = getMainObjects(theImport);

			// For this class the main objects are just this definition, so the postponed reference
			// is attached to it.
			if (!mainObjects.isEmpty()) {
				theImport.addPostponedReference(mainObjects.get(0), new Import.PostponedObjPropReference(toPostpone));
			}
		}

		return nodes;
	}
}
