package com.elbedor.portalnode.sdk.resolvable;

import com.elbedor.api.lib.resolving.ResolvableBean;

/**
 * A user of the example's in-memory datasource; its properties firstName and lastName resolve through
 * their getters.
 */
public class UserBean extends ResolvableBean {

	private String firstName;

	private String lastName;

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}
}
