package com.elbedor.contentnode.object;

import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.LocalizableNodeObject;

/**
 * A page of the content repository (table page): it stands in a folder, is rendered with a
 * template and holds its content (the content tags and their values).
 */
public interface Page extends LocalizableNodeObject<Page> {

	/**
	 * ttype of pages
	 */
	public final static int TYPE_PAGE = 10007;

	/**
	 * ttype of pages as Integer
	 */
	public final static Integer TYPE_PAGE_INTEGER = new Integer(TYPE_PAGE);

	/**
	 * Get the id of the page
	 * @return id
	 */
	public Integer getId();

	/**
	 * Get the name
	 * @return name
	 */
	public String getName();

	/**
	 * Set the name
	 * @param name name
	 */
	public void setName(String name);

	/**
	 * Get the file name
	 * @return file name
	 */
	public String getFilename();

	/**
	 * Set the file name
	 * @param filename file name
	 */
	public void setFilename(String filename);

	/**
	 * Get the description
	 * @return description
	 */
	public String getDescription();

	/**
	 * Set the description
	 * @param description description
	 */
	public void setDescription(String description);

	/**
	 * Get the folder
	 * @return folder
	 * @throws NodeException
	 */
	public Folder getFolder() throws NodeException;

	/**
	 * Set the id of the folder
	 * @param folderId folder id
	 */
	public void setFolderId(Object folderId);

	/**
	 * Get the template
	 * @return template
	 * @throws NodeException
	 */
	public Template getTemplate() throws NodeException;

	/**
	 * Set the id of the template
	 * @param templateId template id
	 */
	public void setTemplateId(Object templateId);

	/**
	 * Get the content of the page (a new one for a new page)
	 * @return content
	 * @throws NodeException
	 */
	public Content getContent() throws NodeException;

	/**
	 * Get the content tag with the given name
	 * @param name tag name
	 * @return content tag or null
	 * @throws NodeException
	 */
	public ContentTag getContentTag(String name) throws NodeException;

	/**
	 * Unlock the page (its content)
	 * @throws NodeException
	 */
	public void unlock() throws NodeException;

	/**
	 * Save the page with its content in the current transaction
	 * @throws NodeException
	 */
	public void save() throws NodeException;
}
