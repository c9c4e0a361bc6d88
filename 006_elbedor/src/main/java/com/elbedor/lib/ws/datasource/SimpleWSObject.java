package com.elbedor.lib.ws.datasource;

import java.io.Serializable;

/**
 * An object as the datasource web service sends it: its id and its attributes. A bean, so that the
 * web service serializes it and its clients can read it back.
 */
public class SimpleWSObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * id of the object (the contentid)
	 */
	private String id;

	private SimpleWSAttribute[] attributes = new SimpleWSAttribute[0];

	public SimpleWSObject() {
	}

	public SimpleWSObject(String id, SimpleWSAttribute[] attributes) {
		this.id = id;
		this.attributes = attributes;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public SimpleWSAttribute[] getAttributes() {
		return attributes;
	}

	public void setAttributes(SimpleWSAttribute[] attributes) {
		this.attributes = attributes;
	}
}
