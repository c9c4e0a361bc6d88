package com.elbedor.portalnode.genericmodules.forum2;

/**
 * Result of adding a forum, thread or post: the id of the created object (null when none was created) and the
 * message for the user (empty when there is none).
 */
public class ForumCreationResult {

	private String objectId;

	private String message;

	/**
	 * Create an empty result
	 */
	public ForumCreationResult() {
	}

	/**
	 * Create a result
	 * @param objectId id of the created object (null when none was created)
	 * @param message message for the user
	 */
	public ForumCreationResult(String objectId, String message) {
		this.objectId = objectId;
		this.message = message;
	}

	/**
	 * @return id of the created object (null when none was created)
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * @param objectId id of the created object
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

	/**
	 * @return message for the user
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message message for the user
	 */
	public void setMessage(String message) {
		this.message = message;
	}
}
