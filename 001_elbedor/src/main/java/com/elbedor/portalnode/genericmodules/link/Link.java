package com.elbedor.portalnode.genericmodules.link;

import java.util.Date;

/**
 * A link of the links module: its url, description and category, its approval state (1 marked for deletion, 2
 * edited, 3 added, 4 approved) and, for an edit waiting for approval, the id of the link it replaces (and on that
 * link the id of its replacement).
 */
public class Link {

	private String id;

	private String url;

	private String description;

	private String category;

	private int approved;

	private Date lastUpdate;

	private String oldLinkId;

	private String newLinkId;

	private String creatorId;

	/**
	 * @return content id of the link
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id content id of the link
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return url as entered
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * @param url url as entered
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * @return the url to link to: the url, with "http://" before it when it names no protocol
	 */
	public String getFormattedUrl() {
		if (url == null || url.indexOf("://") >= 0) {
			return url;
		}
		return "http://" + url;
	}

	/**
	 * @return the url without its protocol (as shown)
	 */
	public String getSimpleUrl() {
		if (url == null || url.indexOf("://") < 0) {
			return url;
		}
		return url.substring(url.indexOf("://") + 3);
	}

	/**
	 * @return description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * @param description description
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @return id of the category
	 */
	public String getCategory() {
		return category;
	}

	/**
	 * @param category id of the category
	 */
	public void setCategory(String category) {
		this.category = category;
	}

	/**
	 * @return approval state (1 marked for deletion, 2 edited, 3 added, 4 approved; 0 not yet set)
	 */
	public int getApproved() {
		return approved;
	}

	/**
	 * @param approved approval state
	 */
	public void setApproved(int approved) {
		this.approved = approved;
	}

	/**
	 * @param lastUpdate time of the last update
	 */
	public void setLastUpdate(Date lastUpdate) {
		this.lastUpdate = lastUpdate;
	}

	/**
	 * @return id of the link this one replaces once approved (empty if none)
	 */
	public String getOldLinkId() {
		return oldLinkId;
	}

	/**
	 * @param oldLinkId id of the link this one replaces
	 */
	public void setOldLinkId(String oldLinkId) {
		this.oldLinkId = oldLinkId;
	}

	/**
	 * @return id of the edit waiting to replace this link (null if none)
	 */
	public String getNewLinkId() {
		return newLinkId;
	}

	/**
	 * @param newLinkId id of the edit waiting to replace this link
	 */
	public void setNewLinkId(String newLinkId) {
		this.newLinkId = newLinkId;
	}

	/**
	 * @return user id of the creator
	 */
	public String getCreatorId() {
		return creatorId;
	}

	/**
	 * @param creatorId user id of the creator
	 */
	public void setCreatorId(String creatorId) {
		this.creatorId = creatorId;
	}
}
