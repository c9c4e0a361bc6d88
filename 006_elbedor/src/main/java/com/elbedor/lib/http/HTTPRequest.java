package com.elbedor.lib.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import org.apache.commons.io.IOUtils;

/**
 * A GET request of a URL, made when the object is created.
 */
public class HTTPRequest {

	private int status;

	private String content;

	/**
	 * Request the URL
	 * @param url url
	 * @throws IOException when the URL cannot be reached
	 */
	public HTTPRequest(String url) throws IOException {
		URLConnection connection = new URL(url).openConnection();
		status = connection instanceof HttpURLConnection ? ((HttpURLConnection) connection).getResponseCode() : HttpURLConnection.HTTP_OK;
		InputStream in = status < 400 ? connection.getInputStream()
				: ((HttpURLConnection) connection).getErrorStream();
		if (in == null) {
			content = "";
			return;
		}
		try {
			String charset = "UTF-8";
			String contentType = connection.getContentType();
			if (contentType != null && contentType.toLowerCase().indexOf("charset=") >= 0) {
				charset = contentType.substring(contentType.toLowerCase().indexOf("charset=") + 8).split(";", -1)[0]
						.replace("\"", "").trim();
			}
			content = IOUtils.toString(in, charset);
		} finally {
			in.close();
		}
	}

	/**
	 * @return true when the server answered with status 200
	 */
	public boolean isOK() {
		return status == HttpURLConnection.HTTP_OK;
	}

	/**
	 * @return the body of the answer
	 */
	public String getFullContent() {
		return content;
	}
}
