package com.elbedor.contentnode.export.importhandler;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.export.Import;
import com.elbedor.contentnode.export.Reference;
import com.elbedor.contentnode.nodecopy.ExportObject;
import com.elbedor.contentnode.object.Construct;
import com.elbedor.contentnode.object.ContentLanguage;
import com.elbedor.contentnode.object.ContentRepository;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.Node;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObject.GlobalId;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Class representing a Nodeobject that was exported
 */
public class NodeImportObject extends ImportObject<Node> {

	/**
	 * reference to the foldernode
	 */
	@ImportReference("folder_id")
	protected Reference folder;

	/**
	 * reference to the contentrepository
	 */
	@ImportReference("contentrepository_id")
	protected Reference contentrepository;

	/**
	 * reference to the default file folder
	 */
	@ImportReference("default_file_folder_id")
	protected Reference defaultFileFolder;

	/**
	 * reference to the default image folder
	 */
	@ImportReference("default_image_folder_id")
	protected Reference defaultImageFolder;

	/**
	 * Get the number of different nodes to import when this objects is imported
	 * @param theImport import
	 * @return number of objects
	 */
	@Override
	public int getNumObjects(Import theImport) throws NodeException {
		return 1;
	}

	/**
	 * Get the table ttype of this objects
	 */
	@Override
	public int getTType() {
		return -1;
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
		ImportHandler foldernodeImportHandler = theImport.getImportHandler("foldernode");
		ImportObject<Folder> importedFolder = foldernodeImportHandler.getImportObject(theImport, Folder.class, folder.getGlobalId(), true);

		return importedFolder.getMainObjects(theImport);
	}

	/**
	 * Create the imported object instance (in database, not completed object)
	 * @param theImport import
	 * @param objectMap map containing export objects
	 * @param copyObject true when operating in a transaction where the object is copied, false if not
	 * @return imported database node object
	 * @throws NodeException
	 */
	@Override
	protected Node getObjectToImport(Import theImport, Map<String, Map<GlobalId, ExportObject>> objectMap, boolean copyObject) throws NodeException {
		Transaction t = TransactionManager.getCurrentTransaction();
		ExportObject exportObject = objectMap.get("node").get(getGlobalId());
		Node localNode = createLocalObject(theImport, Node.class, getLocalObject(), copyObject);
		Map<String, Object> dataMap = exportObject.getDataMap();

		t.setFieldData(localNode, dataMap);

		if (contentrepository != null) {
			ContentRepository localCR = theImport.getReferencedObject(ContentRepository.class, contentrepository.getGlobalId());

			if (localCR != null) {
				localNode.setContentrepositoryId(localCR.getId());
			}
		}

		// during the import the default imgage and file folder might reference a folder from the import, which does not exist yet,
		// so they are registered as postponed references
		List<ImportObject<? extends NodeObject>> mainObjects = getMainObjects(theImport);

		for (ImportObject<? extends NodeObject> mainObject : mainObjects) {
			if (defaultFileFolder != null || defaultImageFolder != null) {
				theImport.addPostponedReference(mainObject, new Import.PostponedNodeReference(defaultFileFolder, defaultImageFolder));
			}
		}

		if (!localNode.isChannel()) {
			// assign constructs, that already exist in the local instance to the local node
			List<Construct> constructs = getAssignedConstructs(theImport, localNode);
			List<Construct> currentConstructs = localNode.getConstructs();

			for (Construct construct : constructs) {
				if (!currentConstructs.contains(construct)) {
					currentConstructs.add(construct);
				}
			}

			// assign languages, that already exist in the local instance to the local node
			List<ContentLanguage> languages = getAssignedLanguages(theImport, localNode);
			List<ContentLanguage> currentLanguages = localNode.getLanguages();

			currentLanguages.removeAll(languages);
			currentLanguages.addAll(0, languages);
		}

		return localNode;
	}

	/**
	 * Get the list of construct to associate with the node
	 * @param theImport import
	 * @param node the node
	 * @return list of constructs to associate with the node
	 * @throws NodeException
	 */
	protected List<Construct> getAssignedConstructs(Import theImport, Node node) throws NodeException {
		List<Construct> constructs = new ArrayList<Construct>();
		ImportHandler constructNodeHandler = theImport.getImportHandler("construct_node");

		List<ImportObject<NodeObject>> constructNodes = constructNodeHandler.getReferencingObjects(theImport, NodeObject.class, this, "node_id");

		for (ImportObject<NodeObject> constructNode : constructNodes) {
			Reference constructReference = constructNode.getReference("construct_id");

			if (constructReference != null) {
				Construct localConstruct = theImport.getReferencedObject(Construct.class, constructReference.getGlobalId());

				if (localConstruct != null) {
					constructs.add(localConstruct);
				}
			}
		}

		return constructs;
	}

	/**
	 * Get the list of languages assigned to the node
	 * @param theImport import
	 * @param node node object
	 * @return list of languages
	 * @throws NodeException
	 */
	protected List<ContentLanguage> getAssignedLanguages(Import theImport, Node node) throws NodeException {
		List<ContentLanguage> languages = new ArrayList<ContentLanguage>();
		ImportHandler nodeLanguageHandler = theImport.getImportHandler("node_contentgroup");

		List<ImportObject<NodeObject>> assignments = nodeLanguageHandler.getReferencingObjects(theImport, NodeObject.class, this, "node_id");

		for (ImportObject<NodeObject> assignment : assignments) {
			Reference langReference = assignment.getReference("contentgroup_id");

			if (langReference != null) {
				ContentLanguage localLanguage = theImport.getReferencedObject(ContentLanguage.class, langReference.getGlobalId());

				if (localLanguage != null) {
					languages.add(localLanguage);
				}
			}
		}

		return languages;
	}
}
