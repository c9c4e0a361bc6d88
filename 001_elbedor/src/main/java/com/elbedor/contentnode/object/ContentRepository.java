package com.elbedor.contentnode.object;

import java.util.List;
import com.elbedor.api.lib.exception.NodeException;
import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A content repository the content is published into (table contentrepository).
 */
public class ContentRepository extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of the objects
	 */
	public final static int TYPE_CONTENTREPOSITORY = 10208;

	/**
	 * Create an object
	 * @param id id, null for a new object
	 * @param info information object
	 */
	public ContentRepository(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * @return name
	 */
	public String getName() {
		return getString("name");
	}

	/**
	 * @param value name
	 */
	public void setName(String value) {
		set("name", value);
	}

	/**
	 * @return url
	 */
	public String getUrl() {
		return getString("url");
	}

	/**
	 * @param value url
	 */
	public void setUrl(String value) {
		set("url", value);
	}

	/**
	 * @return username
	 */
	public String getUsername() {
		return getString("username");
	}

	/**
	 * @param value username
	 */
	public void setUsername(String value) {
		set("username", value);
	}

	/**
	 * @return password
	 */
	public String getPassword() {
		return getString("password");
	}

	/**
	 * @param value password
	 */
	public void setPassword(String value) {
		set("password", value);
	}

	/**
	 * @return dbtype
	 */
	public String getDbType() {
		return getString("dbtype");
	}

	/**
	 * @param value dbtype
	 */
	public void setDbType(String value) {
		set("dbtype", value);
	}

	/**
	 * @return crtype
	 */
	public String getCrType() {
		return getString("crtype");
	}

	/**
	 * @param value crtype
	 */
	public void setCrType(String value) {
		set("crtype", value);
	}

	/**
	 * @return instant_publishing
	 */
	public boolean isInstantPublishing() {
		return getInt("instant_publishing") > 0;
	}

	/**
	 * @param value instant_publishing
	 */
	public void setInstantPublishing(boolean value) {
		set("instant_publishing", new Integer(value ? 1 : 0));
	}

	/**
	 * @return language_information
	 */
	public boolean isLanguageInformation() {
		return getInt("language_information") > 0;
	}

	/**
	 * @param value language_information
	 */
	public void setLanguageInformation(boolean value) {
		set("language_information", new Integer(value ? 1 : 0));
	}

	/**
	 * @return permission_information
	 */
	public boolean isPermissionInformation() {
		return getInt("permission_information") > 0;
	}

	/**
	 * @param value permission_information
	 */
	public void setPermissionInformation(boolean value) {
		set("permission_information", new Integer(value ? 1 : 0));
	}

	/**
	 * @return the tag map entries
	 * @throws NodeException
	 */
	public List<TagmapEntry> getEntries() throws NodeException {
		return loadByColumn(TagmapEntry.class, "contentrepository_id", id);
	}

	/**
	 * @return the nodes publishing into the repository
	 * @throws NodeException
	 */
	public List<Node> getNodes() throws NodeException {
		return loadByColumn(Node.class, "contentrepository_id", id);
	}
}
