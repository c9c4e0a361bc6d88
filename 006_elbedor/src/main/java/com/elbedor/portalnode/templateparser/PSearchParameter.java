package com.elbedor.portalnode.templateparser;

import java.util.Collection;

/**
 * this class stores a parameter of the type psearchparameter in the
 * parameter list of a contentobject tag
 */
public class PSearchParameter implements Parameter {

	/**
	 * ruleString is null until set. The other fields default to "".
	 */
	private String ruleString;
	private String limit = "";
	private String sortby = "";
	private String sortorder = "";
	private String attribute = "";
	private String source = "";

	public String getType() {
		return new String("PSearch");
	}

	/*
	 * returns the rule string of the search
	 * 
	 */
	public String getStringValue() {
		// Returns the same value as getRuleString.
		return ruleString;
	}

	public Collection getValueList() {
		// PSearchParameter does not have a string-typed valuelist
		return null;
	}

	public boolean getBoolean() {
		return false;
	}

	public void setRuleString(String ruleString) {
		this.ruleString = ruleString;
	}

	public void setAttribute(String attribute) {
		this.attribute = attribute;
	}

	public void setLimit(String limit) {
		this.limit = limit;
	}

	public void setSortby(String sortby) {
		this.sortby = sortby;
	}

	public void setSortorder(String sortorder) {
		this.sortorder = sortorder;
	}

	public void setSource(String source) {
		this.source = source;
	}
	
	public String getLimit() {
		return limit;
	}
	
	public String getSortby() {
		return sortby;
	}

	
	public String getSortorder() {
		return sortorder;
	}

	public String getAttribute() {
		return attribute;
	}

	public String[] getAttributes() {
		// Splits on commas without trimming, so "a, b" gives ["a", " b"] and "" gives [""].
		return attribute.split(",");
	}

	public String getSource() {
		return source;
	}

	public String getRuleString() {
		return ruleString;
	}
}
