/*
 * Stand-in for a hit bean of the generated client of a public web search service (see GoogleSearchBindingStub).
 */
package com.elbedor.portalnode.genericmodules.examples.googlesearch;

import java.io.Serializable;

/**
 * One hit of a search
 */
public class ResultElement implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String title;

	private final String url;

	private final String snippet;

	/**
	 * Create a hit
	 * @param title title of the page
	 * @param url address of the page
	 * @param snippet text around the query's words
	 */
	public ResultElement(String title, String url, String snippet) {
		this.title = title;
		this.url = url;
		this.snippet = snippet;
	}

	/**
	 * @return title of the page
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @return address of the page
	 */
	public String getURL() {
		return url;
	}

	/**
	 * @return text around the query's words
	 */
	public String getSnippet() {
		return snippet;
	}
}
