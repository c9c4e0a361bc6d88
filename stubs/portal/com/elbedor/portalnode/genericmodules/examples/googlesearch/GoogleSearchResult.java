/*
 * Stand-in for the result bean of the generated client of a public web search service (see GoogleSearchBindingStub):
 * what the SDK's GoogleSearchExample keeps in the session and its template shows.
 */
package com.elbedor.portalnode.genericmodules.examples.googlesearch;

import java.io.Serializable;

/**
 * Result of a search
 */
public class GoogleSearchResult implements Serializable {

	private static final long serialVersionUID = 1L;

	private String searchQuery;

	private int estimatedTotalResultsCount;

	private int startIndex;

	private int endIndex;

	private ResultElement[] resultElements = new ResultElement[0];

	/**
	 * @return the query
	 */
	public String getSearchQuery() {
		return searchQuery;
	}

	/**
	 * @param searchQuery the query
	 */
	public void setSearchQuery(String searchQuery) {
		this.searchQuery = searchQuery;
	}

	/**
	 * @return number of hits in all
	 */
	public int getEstimatedTotalResultsCount() {
		return estimatedTotalResultsCount;
	}

	/**
	 * @param estimatedTotalResultsCount number of hits in all
	 */
	public void setEstimatedTotalResultsCount(int estimatedTotalResultsCount) {
		this.estimatedTotalResultsCount = estimatedTotalResultsCount;
	}

	/**
	 * @return index of the first hit (from 1)
	 */
	public int getStartIndex() {
		return startIndex;
	}

	/**
	 * @param startIndex index of the first hit (from 1)
	 */
	public void setStartIndex(int startIndex) {
		this.startIndex = startIndex;
	}

	/**
	 * @return index of the last hit
	 */
	public int getEndIndex() {
		return endIndex;
	}

	/**
	 * @param endIndex index of the last hit
	 */
	public void setEndIndex(int endIndex) {
		this.endIndex = endIndex;
	}

	/**
	 * @return the hits
	 */
	public ResultElement[] getResultElements() {
		return resultElements;
	}

	/**
	 * @param resultElements the hits
	 */
	public void setResultElements(ResultElement[] resultElements) {
		this.resultElements = resultElements;
	}
}
