/*
 * Stand-in for the generated SOAP client of a public web search service that can no longer be had (used by the SDK's
 * GoogleSearchExample). It asks the stand-in search service on this machine (stubs/portal/standin/search): the
 * address the caller gives is replaced by the setting com.elbedor.portalnode.googlesearch.endpoint (system property,
 * default http://localhost:8080/search/).
 */
package com.elbedor.portalnode.genericmodules.examples.googlesearch;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis.client.Service;

/**
 * Client of the search service (stand-in, see the file's head)
 */
public class GoogleSearchBindingStub {

	/**
	 * Name of the system property with the search service's address
	 */
	public static final String ENDPOINT_PROPERTY = "com.elbedor.portalnode.googlesearch.endpoint";

	private final URL endpoint;

	/**
	 * Create a client
	 * @param endpointURL address the caller names (replaced by the setting)
	 * @param service client service (unused)
	 * @throws IOException when the setting is no URL
	 */
	public GoogleSearchBindingStub(URL endpointURL, Service service) throws IOException {
		endpoint = new URL(System.getProperty(ENDPOINT_PROPERTY, "http://localhost:8080/search/"));
	}

	/**
	 * Search
	 * @param key key of the caller (must not be empty)
	 * @param q query: words that a hit contains
	 * @param start index of the first hit
	 * @param maxResults number of hits at most
	 * @param filter unused
	 * @param restrict unused
	 * @param safeSearch unused
	 * @param lr unused
	 * @param ie unused
	 * @param oe unused
	 * @return the result
	 * @throws RemoteException when the service refuses or cannot be reached
	 */
	public GoogleSearchResult doGoogleSearch(String key, String q, int start, int maxResults, boolean filter, String restrict, boolean safeSearch,
			String lr, String ie, String oe) throws RemoteException {
		try {
			URL url = new URL(endpoint, "?key=" + URLEncoder.encode(key, "UTF-8") + "&q=" + URLEncoder.encode(q, "UTF-8") + "&start=" + start + "&max="
					+ maxResults);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			if (conn.getResponseCode() != 200) {
				throw new RemoteException("Search service {" + endpoint + "} answered " + conn.getResponseCode());
			}
			try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8))) {
				// first line: the number of hits; then one hit a line: title, URL and snippet separated by tabs
				GoogleSearchResult result = new GoogleSearchResult();
				List<ResultElement> elements = new ArrayList<ResultElement>();
				String line = in.readLine();

				result.setSearchQuery(q);
				result.setStartIndex(start + 1);
				result.setEstimatedTotalResultsCount(line == null ? 0 : Integer.parseInt(line.trim()));
				while ((line = in.readLine()) != null) {
					String[] parts = line.split("\t", 3);

					if (parts.length == 3) {
						elements.add(new ResultElement(parts[0], parts[1], parts[2]));
					}
				}
				result.setResultElements(elements.toArray(new ResultElement[elements.size()]));
				result.setEndIndex(start + elements.size());
				return result;
			}
		} catch (RemoteException e) {
			throw e;
		} catch (IOException | NumberFormatException e) {
			throw new RemoteException("Search service {" + endpoint + "} failed", e);
		}
	}
}
