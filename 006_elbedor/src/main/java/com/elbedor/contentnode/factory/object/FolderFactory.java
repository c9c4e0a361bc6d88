package com.elbedor.contentnode.factory.object;

import com.elbedor.contentnode.object.ContentRepository;
import com.elbedor.contentnode.object.TagmapEntry;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.contentnode.object.AbstractLocalizableObject;
import com.elbedor.contentnode.object.File;
import com.elbedor.contentnode.object.Folder;
import com.elbedor.contentnode.object.ImageFile;
import com.elbedor.contentnode.object.Node;
import com.elbedor.contentnode.object.Page;
import com.elbedor.contentnode.object.Template;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObject;
import com.elbedor.lib.base.object.NodeObjectInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Factory of folders (table folder) and nodes (table node).
 */
public class FolderFactory extends AbstractFactory {

	/**
	 * Create the factory
	 * @param configKey key of the node configuration
	 */
	public FolderFactory(String configKey) {
		super(configKey);
		provide(ContentRepository.class, ContentRepository.TYPE_CONTENTREPOSITORY, "contentrepository", ContentRepository.class);
		provide(TagmapEntry.class, TagmapEntry.TYPE_TAGMAP_ENTRY, "tagmap", TagmapEntry.class);
		provide(Folder.class, Folder.TYPE_FOLDER, "folder", FactoryFolder.class);
		provide(Node.class, Node.TYPE_NODE, "node", Node.class);
	}

	/**
	 * A folder: deleting it deletes its child folders, pages and files.
	 */
	public static class FactoryFolder extends AbstractLocalizableObject<Folder> implements Folder {

		private static final long serialVersionUID = 1L;

		/**
		 * Create a folder
		 * @param id id, null for a new folder
		 * @param info information object
		 */
		protected FactoryFolder(Object id, NodeObjectInfo info) {
			super(id, info);
		}

		@Override
		public Integer getId() {
			return (Integer) id;
		}

		public String getName() {
			return getString("name");
		}

		public void setName(String name) {
			set("name", name);
		}

		public String getDescription() {
			return getString("description");
		}

		public void setDescription(String description) {
			set("description", description);
		}

		public String getPublishDir() {
			return getString("pub_dir");
		}

		public void setPublishDir(String pubDir) {
			set("pub_dir", pubDir);
		}

		public Folder getMother() throws NodeException {
			return TransactionManager.getCurrentTransaction().getObject(Folder.class, getRef("mother"));
		}

		public void setMotherId(Object motherId) {
			set("mother", motherId != null ? motherId : new Integer(0));
		}

		public Node getNode() throws NodeException {
			return TransactionManager.getCurrentTransaction().getObject(Node.class, getRef("node_id"));
		}

		public void setNodeId(Object nodeId) {
			set("node_id", nodeId);
		}

		public List<Folder> getChildFolders() throws NodeException {
			return loadByColumn(Folder.class, "mother", id);
		}

		public List<Page> getPages() throws NodeException {
			return loadByColumn(Page.class, "folder_id", id);
		}

		public List<File> getFiles() throws NodeException {
			return loadByColumn(File.class, "folder_id", id);
		}

		@Override
		public NodeObject getParentObject() throws NodeException {
			return getMother();
		}

		@Override
		protected void deleteChildren() throws NodeException {
			for (Folder child : getChildFolders()) {
				child.delete();
			}
			for (Page page : getPages()) {
				page.delete();
			}
			for (File file : getFiles()) {
				file.delete();
			}
		}
	
		public List<ImageFile> getImages() throws NodeException {
			return loadByQuery(ImageFile.class, "SELECT id FROM contentfile WHERE folder_id = ? AND filetype LIKE 'image/%' ORDER BY id", id);
		}

		public List<Template> getTemplates() throws NodeException {
			return loadByQuery(Template.class, "SELECT template_id FROM template_folder WHERE folder_id = ? ORDER BY id", id);
		}

		public boolean isChannelRoot() {
			return getInt("mother") == 0 && getInt("master_id") > 0;
		}

		public Folder getChannelMaster() throws NodeException {
			return TransactionManager.getCurrentTransaction().getObject(Folder.class, getRef("master_id"));
		}

		public void setChannelMaster(Folder master) {
			set("master_id", master != null ? master.getId() : new Integer(0));
		}

		/**
		 * Field data (e.g. of an imported folder, from another database) leaves the place of an existing folder
		 * (mother, node) as it is: an existing folder changes its place only by {@link #move(Folder, int)}
		 */
		@Override
		public void setFieldData(Map<String, Object> data) {
			if (!isEmptyId(getId())) {
				data = new HashMap<String, Object>(data);
				data.remove("mother");
				data.remove("node_id");
			}
			super.setFieldData(data);
		}

		/**
		 * Save the folder in the node of its mother (a root folder keeps its node)
		 */
		@Override
		public boolean save() throws NodeException {
			Folder mother = getMother();
			if (mother != null) {
				set("node_id", mother.getNode() != null ? mother.getNode().getId() : new Integer(0));
			}
			return super.save();
		}

		/**
		 * Move the folder into the target folder; the folder and everything below it get the target's node
		 */
		public void move(Folder target, int targetChannelId) throws NodeException {
			set("mother", target.getId());
			set("channel_id", new Integer(targetChannelId));
			setNode(target.getNode());
			save();
		}

		/**
		 * Set the node of the folder and of its child folders (saving the folder before its children)
		 */
		private void setNode(Node node) throws NodeException {
			set("node_id", node != null ? node.getId() : new Integer(0));
			save();
			for (Folder child : getChildFolders()) {
				((FactoryFolder) child).setNode(node);
			}
		}
	}
}
