package com.elbedor.portalnode.genericmodules.examples;

import com.elbedor.api.lib.resolving.Resolvable;

/**
 * A person of the list example: first name, last name and whether it is checked, resolvable as "firstname",
 * "lastname" and "checked" (as the list plugin shows its objects).
 */
public class MyObject implements Resolvable {

	private String firstname;

	private String lastname;

	private boolean checked;

	/**
	 * Create a person
	 * @param firstname first name
	 * @param lastname last name
	 * @param checked whether it is checked
	 */
	public MyObject(String firstname, String lastname, boolean checked) {
		this.firstname = firstname;
		this.lastname = lastname;
		this.checked = checked;
	}

	/**
	 * Get a property: firstname, lastname or checked (null for others)
	 * @param key property name
	 * @return value
	 */
	public Object getProperty(String key) {
		if ("firstname".equals(key)) {
			return firstname;
		} else if ("lastname".equals(key)) {
			return lastname;
		} else if ("checked".equals(key)) {
			return Boolean.valueOf(checked);
		}
		return null;
	}

	/**
	 * @see #getProperty(String)
	 */
	public Object get(String key) {
		return getProperty(key);
	}

	/**
	 * @return true
	 */
	public boolean canResolve() {
		return true;
	}
}
