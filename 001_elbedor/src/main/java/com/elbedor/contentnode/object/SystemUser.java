package com.elbedor.contentnode.object;

import com.elbedor.lib.base.object.NodeObjectInfo;

/**
 * A user of the content management (table systemuser).
 */
public class SystemUser extends AbstractContentObject {

	private static final long serialVersionUID = 1L;

	/**
	 * ttype of system users
	 */
	public final static int TYPE_SYSTEMUSER = 10;

	/**
	 * Create a user
	 * @param id id, null for a new user
	 * @param info information object
	 */
	public SystemUser(Object id, NodeObjectInfo info) {
		super(id, info);
	}

	/**
	 * @return first name
	 */
	public String getFirstname() {
		return getString("firstname");
	}

	/**
	 * @param firstname first name
	 */
	public void setFirstname(String firstname) {
		set("firstname", firstname);
	}

	/**
	 * @return last name
	 */
	public String getLastname() {
		return getString("lastname");
	}

	/**
	 * @param lastname last name
	 */
	public void setLastname(String lastname) {
		set("lastname", lastname);
	}

	/**
	 * @return login name
	 */
	public String getLogin() {
		return getString("login");
	}

	/**
	 * @param login login name
	 */
	public void setLogin(String login) {
		set("login", login);
	}

	/**
	 * @return e-mail address
	 */
	public String getEmail() {
		return getString("email");
	}

	/**
	 * @param email e-mail address
	 */
	public void setEmail(String email) {
		set("email", email);
	}

	/**
	 * @return true if the user is active
	 */
	public boolean isActive() {
		return getInt("active") == 1;
	}

	/**
	 * @param active true for an active user
	 */
	public void setActive(boolean active) {
		set("active", new Integer(active ? 1 : 0));
	}
}
