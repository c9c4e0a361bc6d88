package com.elbedor.contentnode.object;

import java.util.ArrayList;
import java.util.List;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.factory.Transaction;
import com.elbedor.lib.base.factory.TransactionManager;
import com.elbedor.lib.base.object.NodeObjectInfo;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A template (table template): its source and its template tags, which are saved and deleted with
 * it.
 */
public class Template extends AbstractLocalizableObject<Template> {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of templates
	 */
	public final static int TYPE_TEMPLATE = 10006;

	/**
	 * the template tags by name, null while not loaded
	 */
	private transient Map<String, TemplateTag> templateTags;

	/**
	 * the folders as {@link #getFolders()} gave them (a folder added to them is linked when the template is
	 * saved), null while not got
	 */
	private transient List<Folder> folders;

	/**
	 * Create a template
	 * @param id id, null for a new template
	 * @param info information object
	 */
	public Template(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * @return name
	 */
	public String getName() {
		return getString("name");
	}

	/**
	 * @param name name
	 */
	public void setName(String name) {
		set("name", name);
	}

	/**
	 * @return source of the template
	 */
	public String getSource() {
		return getString("ml");
	}

	/**
	 * @param source source of the template
	 */
	public void setSource(String source) {
		set("ml", source);
	}

	/**
	 * @return description
	 */
	public String getDescription() {
		return getString("description");
	}

	/**
	 * @param description description
	 */
	public void setDescription(String description) {
		set("description", description);
	}

	/**
	 * Get the folder the template was made in
	 * @return folder or null
	 * @throws NodeException
	 */
	public Folder getFolder() throws NodeException {
		return TransactionManager.getCurrentTransaction().getObject(Folder.class, getRef("folder_id"));
	}

	/**
	 * @param folderId id of the folder the template is made in
	 */
	public void setFolderId(Object folderId) {
		set("folder_id", folderId);
	}

	/**
	 * Get the template tags by name (tags added to the map are saved with the template)
	 * @return template tags
	 * @throws NodeException
	 */
	public Map<String, TemplateTag> getTemplateTags() throws NodeException {
		if (templateTags == null) {
			templateTags = new LinkedHashMap<String, TemplateTag>();
			if (!isEmptyId(id)) {
				for (TemplateTag tag : loadByColumn(TemplateTag.class, "template_id", id)) {
					templateTags.put(tag.getName(), tag);
				}
			}
		}
		return templateTags;
	}

	/**
	 * Get the template tag with the given name
	 * @param name name
	 * @return template tag or null
	 * @throws NodeException
	 */
	public TemplateTag getTemplateTag(String name) throws NodeException {
		return getTemplateTags().get(name);
	}

	/**
	 * A copy of the template with copies of its template tags
	 */
	@Override
	public Template copy() throws NodeException {
		Template copy = super.copy();

		for (TemplateTag tag : getTemplateTags().values()) {
			copy.getTemplateTags().put(tag.getName(), (TemplateTag) tag.copy());
		}
		return copy;
	}

	@Override
	protected boolean saveChildren() throws NodeException {
		boolean written = false;

		if (templateTags != null) {
			for (TemplateTag tag : templateTags.values()) {
				tag.setTemplateId(id);
				written |= tag.save();
			}
		}
		if (folders != null) {
			List<Object> linked = selectColumn("SELECT folder_id FROM template_folder WHERE template_id = ?", id);

			for (Folder folder : folders) {
				if (!linked.contains(folder.getId())) {
					update("INSERT INTO template_folder (template_id, folder_id) VALUES (?, ?)", id, folder.getId());
					written = true;
				}
			}
		}
		return written;
	}

	@Override
	protected void deleteChildren() throws NodeException {
		for (TemplateTag tag : getTemplateTags().values()) {
			tag.delete();
		}
		Transaction t = TransactionManager.getCurrentTransaction();
		PreparedStatement st = null;

		try {
			st = t.prepareDeleteStatement("DELETE FROM template_folder WHERE template_id = ?");
			st.setObject(1, id);
			st.executeUpdate();
		} catch (SQLException e) {
			throw new NodeException("Error while deleting the folders of " + this, e);
		} finally {
			t.closeStatement(st);
		}
	}

	/**
	 * @return id of the markup language
	 */
	public int getMlId() {
		return getInt("ml_id");
	}

	/**
	 * @return id of the template group (the group of the template and its copies)
	 */
	public Integer getTemplategroupId() {
		return new Integer(getInt("templategroup_id"));
	}

	/**
	 * Set the template group by its global id (the local id of the global id, a new group if it has none)
	 * @param globalId global id of the template group
	 * @throws NodeException
	 */
	public void setGlobalTemplategroupId(GlobalId globalId) throws NodeException {
		List<Object> ids = selectColumn("SELECT localid FROM mappedglobalid WHERE globalprefix = ? AND globalid = ? AND tablename = ?",
				globalId.getGlobalPrefix(), new Integer(globalId.getGlobalId()), "templategroup");
		int groupId = ids.isEmpty() ? 0 : ((Number) ids.get(0)).intValue();

		if (groupId <= 0) {
			groupId = update("INSERT INTO templategroup (nada) VALUES (0)");
			update("INSERT INTO mappedglobalid (globalprefix, globalid, localid, localid2, tablename) VALUES (?, ?, ?, NULL, ?)"
					+ " ON DUPLICATE KEY UPDATE localid = VALUES(localid)", globalId.getGlobalPrefix(), new Integer(globalId.getGlobalId()),
					new Integer(groupId), "templategroup");
		}
		set("templategroup_id", new Integer(groupId));
	}

	/**
	 * @return the folders the template is linked to (template_folder); folders added to the list are linked
	 *         when the template is saved
	 * @throws NodeException
	 */
	public List<Folder> getFolders() throws NodeException {
		if (folders == null) {
			folders = loadByQuery(Folder.class, "SELECT folder_id FROM template_folder WHERE template_id = ? ORDER BY id", id);
		}
		return folders;
	}

	/**
	 * Link the template to a folder (template_folder)
	 * @param folderId folder id
	 * @throws NodeException
	 */
	public void addFolder(Object folderId) throws NodeException {
		update("INSERT INTO template_folder (template_id, folder_id) VALUES (?, ?)", id, folderId);
		folders = null;
	}

	/**
	 * @return the pages that use the template
	 * @throws NodeException
	 */
	public List<Page> getPages() throws NodeException {
		return loadByColumn(Page.class, "template_id", id);
	}

	/**
	 * @return the template tags and the object tags of the template
	 * @throws NodeException
	 */
	public List<Tag> getTags() throws NodeException {
		List<Tag> tags = new ArrayList<Tag>(getTemplateTags().values());

		tags.addAll(getObjectTags().values());
		return tags;
	}
}
