package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.ImportConflictReason;
import com.elbedor.contentnode.export.MissingImportfolderException;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.ConstructCategory;
import com.elbedor.contentnode.object.Content;
import com.elbedor.contentnode.object.ContentTag;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.ObjectTag;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Part;
import com.elbedor.contentnode.object.Tag;
import com.elbedor.contentnode.object.TemplateTag;
import com.elbedor.contentnode.perm.PermHandler;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * ImportObject implementation for constructs
 */
public class ConstructImportObject extends ImportObject<Construct> {
	/**
	 * Reference to the construct's name entry; may be null.
	 */
	@ImportReference("name_id")
	protected Reference name;

	/**
	 * Reference to the construct's description entry; may be null.
	 */
	@ImportReference("description_id")
	protected Reference description;

	/**
	 * Reference to the construct category; may be null.
	 */
	@ImportReference("category_id")
	protected Reference category;

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getNumObjects(com.elbedor.contentnode.export.Import)
	 */
	public int getNumObjects(Import theImport) throws NodeException {
		// Count this construct, its name and description entries, and every part. For example,
		// name 1 + description 1 + two parts of 1 each gives 5.
		int num = 1;

		if (name != null) {
			num += theImport.getImportHandler("outputuser").getImportObject(theImport, NodeObject.class, name.getGlobalId(), true).getNumObjects(theImport);
		}
		if (description != null) {
			num += theImport.getImportHandler("outputuser").getImportObject(theImport, NodeObject.class, description.getGlobalId(), true).getNumObjects(theImport);
		}

		List<ImportObject<Part>> parts = theImport.getImportHandler("part").getReferencingObjects(theImport, Part.class, this, "construct_id");

		for (ImportObject<Part> part : parts) {
			num += part.getNumObjects(theImport);
		}
		return num;
	}

	/**
	 * ttype of constructs
	 */
	public int getTType() {
		// Type code identifying constructs.
		return Construct.TYPE_CONSTRUCT;
	}

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#checkImportConflicts(com.elbedor.contentnode.export.Import)
	 */
	public void checkImportConflicts(Import theImport) throws NodeException {
		Construct localConstruct = getLocalObject();

		if (isDeleted()) {
			if (localConstruct != null) {
				// delete the local construct
				// check for permission
				if (theImport.getPermHandler().canDelete(localConstruct)) {
					// check whether there are referenced objects, that are not deleted or not in the import
					List<Tag> tags = localConstruct.getTags();
					// The construct may only be deleted if every tag using it sits in a container
					// that this import also deletes.
					for (Tag tag : tags) {
						if (tag instanceof ObjectTag) {
							ObjectTag oTag = (ObjectTag) tag;
							NodeObject container = oTag.getNodeObject();

							ImportObject<? extends NodeObject> importedContainer = null;

							// An object tag without a container node object is looked up through
							// its definition instead.
							if (container == null) {
								importedContainer = theImport.getImportObject(oTag.getDefinition());
							} else {
								importedContainer = theImport.getImportObject(container);
							}

							if (importedContainer == null || !importedContainer.isDeleted()) {
								theImport.addImportConflict(this, localConstruct, ImportConflictReason.referenced, true, localConstruct.getName().toString());
								return;
							}
						} else if (tag instanceof ContentTag) {
							// A content tag belongs to a content, so every page showing that
							// content must be deleted as well.
							Content content = (Content) tag.getContainer();

							List<Page> pages = content.getPages();

							boolean doBreak = false;
							for (Page page : pages) {
								ImportObject<? extends NodeObject> importedContainer = theImport.getImportObject(page);
								if (importedContainer == null || !importedContainer.isDeleted()) {
									theImport.addImportConflict(this, localConstruct, ImportConflictReason.referenced, true, localConstruct.getName().toString());
									// The break only leaves the page loop; doBreak carries the
									// result out so that only one conflict is recorded.
									doBreak = true;
									break;
								}
							}

							if (doBreak) {
								return;
							}
						} else if (tag instanceof TemplateTag) {
							ImportObject<? extends NodeObject> importedContainer = theImport.getImportObject(((TemplateTag) tag).getTemplate());
							if (importedContainer == null || !importedContainer.isDeleted()) {
								theImport.addImportConflict(this, localConstruct, ImportConflictReason.referenced, true, localConstruct.getName().toString());
								return;
							}
						}
					}
				} else {
					theImport.addImportConflict(this, localConstruct, ImportConflictReason.permission, false, localConstruct.getName().toString());
				}
			}
		} else if (isExcluded()) {
			// check, whether the local construct exists
			if (localConstruct == null) {
				// An excluded construct is not imported, so it must already exist locally;
				// otherwise an existance conflict is recorded.
				theImport.addImportConflict(this, null, ImportConflictReason.existance, false, null);
			}
		} else {
			// create or modify the local construct
			try {
				// Resolved before the existing/new split, so a missing import folder is reported
				// as a folder conflict in both cases.
				List<Node> assignedNodes = getAssignedNodes(theImport, localConstruct);

				if (localConstruct != null) {
					// and not excluded
					// check for permission
					if (!theImport.getPermHandler().canEdit(localConstruct)) {
						theImport.addImportConflict(this, localConstruct, ImportConflictReason.permission, false, null);
					}

					// check whether the construct has been modified since last import
					if (localConstruct.getEffectiveUdate() > theImport.getLastImportTime(this)) {
						// yes, it has been modified
						theImport.addImportConflict(this, localConstruct, ImportConflictReason.modified, true, null);
					}
				} else {
					// construct is not found, so check for create permission
					PermHandler permHandler = theImport.getPermHandler();
	
					// Creation needs construct create permission in the root folder of every
					// assigned node. At most one conflict is recorded.
					for (Node node : assignedNodes) {
						if (!permHandler.canCreate(node.getFolder(), Construct.class, null)) {
							// no construct create permission
							theImport.addImportConflict(this, null, ImportConflictReason.permission, false, null);
							break;
						}
					}
				}
			} catch (MissingImportfolderException e) {
				// import folder cannot be found, no import possible at all
				theImport.addImportConflict(this, null, ImportConflictReason.folder, true, null);
			}
		}
	}

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#doImport(com.elbedor.contentnode.export.Import, boolean)
	 */
	public void doImport(Import theImport, boolean copyObject) throws NodeException {
		if (isDeleted()) {
			Construct localConstruct = getLocalObject();

			if (localConstruct != null) {
				localConstruct.delete();
				theImport.setImportObjectAction(this, Import.ImportAction.deleted, -1);
			}
		} else {
			Construct construct = getObjectToImport(theImport, getExportObjectMap(theImport, "construct"), copyObject);
			// Evaluated before save() so it reflects whether the construct existed before this
			// import.
			boolean isNew = Construct.isEmptyId(construct.getId());

			// finally save the new construct object
			boolean modified = construct.save();

			theImport.setImportObjectAction(this, isNew ? Import.ImportAction.created : (modified ? Import.ImportAction.replaced : Import.ImportAction.unchanged),
					copyObject && isNew ? ObjectTransformer.getInt(construct.getId(), -1) : -1);
		}
	}

	/**
	 * Get the construct that would be imported
	 * @param theImport current import
	 * @param objectMap map of all objects that need to be imported
	 * @param copyObject true for copy, false for import
	 * @return the imported construct object
	 * @throws NodeException
	 */
	protected Construct getObjectToImport(Import theImport,
			Map<String, Map<NodeObject.GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		ExportObject exportObject = objectMap.get("construct").get(getGlobalId());

		// get the local construct object
		Construct origLocalConstruct = getLocalObject();
		// The original local object is kept because getAssignedNodes below needs the local
		// construct's existing node assignments, not the object created here.
		Construct localConstruct = createLocalObject(theImport, Construct.class, origLocalConstruct, copyObject);

		// set the data in the local object
		Map<String, Object> dataMap = exportObject.getDataMap();

		t.setFieldData(localConstruct, dataMap);

		// now process all objects depending on the construct
		ImportHandler partHandler = theImport.getImportHandler("part");

		// now resolve and import all parts
		List<Part> parts = localConstruct.getParts();

		// clear all parts in the local construct
		parts.clear();

		// The local parts were cleared above, so the part list ends up holding exactly the entries
		// of this map.
		Map<NodeObject.GlobalId, ExportObject> map = objectMap.get("part");

		if (!ObjectTransformer.isEmpty(map)) {
			// collect and import all parts
			for (Map.Entry<NodeObject.GlobalId, ExportObject> entry : map.entrySet()) {
				// get the import object for the part
				ImportObject<Part> importObject = partHandler.getImportObject(theImport, Part.class, entry.getKey(), true);

				// get the part to import
				Part importedPart = importObject.getObjectToImport(theImport, objectMap, copyObject);

				parts.add(importedPart);
			}

			// we finally sort the list (according to the partorder)
			Collections.sort(parts, new Comparator<Part>() {
				public int compare(Part o1, Part o2) {
					return o1.getPartOrder() - o2.getPartOrder();
				}
			});
		}

		// fill the name and description in all languages
		Map<NodeObject.GlobalId, ExportObject> dicUserObjects = objectMap.get("dicuser");

		if (!ObjectTransformer.isEmpty(dicUserObjects)) {
			List<ImportObject<NodeObject>> names = getDicEntries(theImport, name);

			for (ImportObject<NodeObject> name : names) {
				ExportObject nameDataObject = dicUserObjects.get(name.getGlobalId());

				if (nameDataObject != null) {
					localConstruct.setName(ObjectTransformer.getString(nameDataObject.getDataMap().get("value"), ""),
							ObjectTransformer.getInt(nameDataObject.getDataMap().get("language_id"), 0));
				}
			}

			// The description is filled per language in the same way as the name.
			names = getDicEntries(theImport, description);

			for (ImportObject<NodeObject> name : names) {
				ExportObject nameDataObject = dicUserObjects.get(name.getGlobalId());

				if (nameDataObject != null) {
					localConstruct.setDescription(ObjectTransformer.getString(nameDataObject.getDataMap().get("value"), ""),
							ObjectTransformer.getInt(nameDataObject.getDataMap().get("language_id"), 0));
				}
			}
		}

		if (category != null) {
			ConstructCategory constructCategory = theImport.getReferencedObject(ConstructCategory.class, category.getGlobalId());

			// If the category cannot be resolved, the category id from the field data stays
			// unchanged.
			if (constructCategory != null) {
				localConstruct.setConstructCategoryId(constructCategory.getId());
			}
		}

		// finally apply the node restrictions
		List<Node> nodes = getAssignedNodes(theImport, origLocalConstruct);
		// Node assignments are only ever added here, never removed; the contains check prevents
		// duplicates.
		List<Node> currentNodes = localConstruct.getNodes();

		for (Node node : nodes) {
			if (!currentNodes.contains(node)) {
				currentNodes.add(node);
			}
		}

		return localConstruct;
	}

	/**
	 * Get a list of nodes, the construct is assigned to.
	 * @param theImport current import
	 * @param localConstruct local construct to be imported (may be null, if the local construct is not found)
	 * @return list of nodes
	 * @throws MissingImportfolderException if the current import folder cannot be determined (because in the current node the current folder was deleted)
	 * @throws NodeException
	 */
	protected List<Node> getAssignedNodes(Import theImport, Construct localConstruct) throws MissingImportfolderException, NodeException {
		// Becomes true once any construct_node entry resolves to a local node or to a node present
		// in the import.
		boolean foundAssignedNode = false;
		List<Node> nodes = new Vector<Node>();
		ImportHandler constructNodeHandler = theImport.getImportHandler("construct_node");
		List<ImportObject<NodeObject>> constructNodes = constructNodeHandler.getReferencingObjects(theImport, NodeObject.class, this, "construct_id");

		for (ImportObject<NodeObject> constructNode : constructNodes) {
			Reference nodeReference = constructNode.getReference("node_id");

			if (nodeReference != null) {
				Node localNode = theImport.getReferencedObject(Node.class, nodeReference.getGlobalId());

				if (localNode != null) {
					nodes.add(localNode);
					foundAssignedNode = true;
				} else if (!foundAssignedNode) {
					// fallback, the referenced node is excluded or not imported
					// so we need to do the normal import, unless the node is not imported at all
					ImportObject<Node> importedNode = theImport.getImportHandler(nodeReference.getTable()).getImportObject(theImport, Node.class,
							nodeReference.getGlobalId(), false);

					if (importedNode != null) {
						foundAssignedNode = true;
					}
				}
			}
		}

		if (localConstruct != null) {
			// Existing local assignments are kept, so this list may repeat nodes already added
			// above.
			nodes.addAll(localConstruct.getNodes());
		}

		// if no nodes were found (and the construct will be imported in any case, so including already assigned nodes), we will add the node of the current import folder in case
		if (nodes.isEmpty() && !foundAssignedNode) {
			Folder folder = theImport.getFolder();

			nodes.add(folder.getNode());
		}
		return nodes;
	}

	/**
	 * @see com.elbedor.contentnode.export.importhandler.ImportObject#getMainObjects(com.elbedor.contentnode.export.Import)
	 */
	public List<ImportObject<? extends NodeObject>> getMainObjects(Import theImport) throws NodeException {
		List<ImportObject<? extends NodeObject>> mainObjects = new Vector<ImportObject<? extends NodeObject>>();

		mainObjects.add(this);
		return mainObjects;
	}

}
