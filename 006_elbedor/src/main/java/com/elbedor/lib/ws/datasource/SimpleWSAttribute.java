package com.elbedor.lib.ws.datasource;

import java.io.Serializable;
import java.util.Date;

/**
 * An attribute as the datasource web service sends it: its name, its type and its values. The values
 * stand in the property named like the type ("text", "link" (the contentids of the linked objects),
 * "integer", "long", "double", "date" or "binary"), always as an array (one value for single value
 * attributes, none when the attribute is not set), so a client reads them with "get" and the
 * capitalized type.
 */
public class SimpleWSAttribute implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String type;

	private String[] text;

	private String[] link;

	private Integer[] integer;

	private Long[] longValues;

	private Double[] doubleValues;

	private Date[] date;

	private byte[][] binary;

	public SimpleWSAttribute() {
	}

	public SimpleWSAttribute(String name, String type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the type, which names the property holding the values
	 */
	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String[] getText() {
		return text;
	}

	public void setText(String[] text) {
		this.text = text;
	}

	public String[] getLink() {
		return link;
	}

	public void setLink(String[] link) {
		this.link = link;
	}

	public Integer[] getInteger() {
		return integer;
	}

	public void setInteger(Integer[] integer) {
		this.integer = integer;
	}

	public Long[] getLong() {
		return longValues;
	}

	public void setLong(Long[] longValues) {
		this.longValues = longValues;
	}

	public Double[] getDouble() {
		return doubleValues;
	}

	public void setDouble(Double[] doubleValues) {
		this.doubleValues = doubleValues;
	}

	public Date[] getDate() {
		return date;
	}

	public void setDate(Date[] date) {
		this.date = date;
	}

	public byte[][] getBinary() {
		return binary;
	}

	public void setBinary(byte[][] binary) {
		this.binary = binary;
	}
}
