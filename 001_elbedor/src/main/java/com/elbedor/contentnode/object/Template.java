package com.elbedor.contentnode.object;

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
	protected void saveChildren() throws NodeException {
		if (templateTags != null) {
			for (TemplateTag tag : templateTags.values()) {
				tag.setTemplateId(id);
				tag.save();
			}
		}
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
}
