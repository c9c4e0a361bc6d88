/*
 * Fetches the resource named by the "url" parameter through a URLConnection and stores its
 * content, size, headers, content type, file name and, for HTTP, its status code as response
 * parameters. processAction prepares the connection and hands it to a ConnectorThread. It then
 * enforces the connect and read timeouts by waiting on the connection object, which both threads
 * use as a shared monitor. The worker connects, signals the caller, waits to be released, then
 * reads and publishes results through setResult. If the caller gives up, it marks the worker
 * abandoned under the same lock, so late results are dropped, and it throws the worker's exception
 * or a timeout.
 */
package com.elbedor.portalnode.genericmodules.object.actions;

import com.elbedor.api.lib.etc.ObjectTransformer;
import com.elbedor.api.portalnode.action.GenericPluggableAction;
import com.elbedor.api.portalnode.action.PluggableActionContext;
import com.elbedor.api.portalnode.action.PluggableActionException;
import com.elbedor.api.portalnode.action.PluggableActionRequest;
import com.elbedor.api.portalnode.action.PluggableActionResponse;
import com.elbedor.lib.etc.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.activation.MimetypesFileTypeMap;

/**
 * Action to load an object using a URL Connection. Header information is stored in the "headers" parameter, content information in the "content" parameter of the result.
 */
public class URLLoaderAction extends GenericPluggableAction {

	/**
	 * Takes the value after the last "filename=", either quoted or up to whitespace, a quote or a
	 * semicolon: 'attachment; filename="a b.pdf"' gives "a b.pdf", and 'attachment;
	 * filename=data.csv; x=1' gives "data.csv".
	 */
	private final static Pattern FILENAMEPATTERN = Pattern.compile(".*filename=\"?((?<=\")[^\"]*|[^\\s\";]+).*");

	/**
	 * The parameter "url" must be set to the requested URL. If the parameter is not set, an error is reported and false is returned.
	 * 
	 * @param request
	 *            request object
	 * @param response
	 *            response object
	 * @return true on success, false if an error occurred (an answer with an HTTP error status is
	 *         read like any other: its code and error body are the results)
	 */
	public boolean processAction(PluggableActionRequest request, PluggableActionResponse response) throws PluggableActionException {
		// Without a URL nothing can be fetched, so the action fails before any connection is
		// opened.
		if (!request.isParameterSet("url")) {
			response.setFeedbackMessage("pluggableaction.error.configuration");
			logger.error("Required parameter url was not defined.");
			return false;
		}

		// Both timeouts are in seconds and are multiplied by 1000 for Object.wait; a value of 0
		// makes wait block until notified, with no limit.
		int timeout = 10;
		int readTimeout = 10;

		String urlParam = (String) request.getParameter("url");
		String postParameters = null;

		if (request.isParameterSet("timeout")) {
			timeout = ObjectTransformer.getInt(request.getParameter("timeout"), timeout);
		}
		if (request.isParameterSet("readTimeout")) {
			readTimeout = ObjectTransformer.getInt(request.getParameter("readTimeout"), readTimeout);
		}

		try {
			urlParam = StringUtils.resolveSystemProperties(urlParam);
			URL url = new URL(urlParam);
			URLConnection connection = url.openConnection();
			connection.setDoInput(true);
			// A request method and a form body apply only to HTTP connections; other URL schemes
			// are just opened and read.
			if (connection instanceof HttpURLConnection) {
				HttpURLConnection httpConnection = (HttpURLConnection) connection;

				if (request.isParameterSet("method")) {
					httpConnection.setRequestMethod((String) request.getParameter("method"));
				}

				if (request.isParameterSet("postparameters")) {
					postParameters = (String) request.getParameter("postparameters");
					connection.setDoOutput(true);
					// The length is counted with the same default-charset getBytes call that the
					// worker uses to write the body, so the header matches the bytes sent.
					httpConnection.setRequestProperty("Content-Length", Integer.toString(postParameters.getBytes().length));
					httpConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
				}
			}

			// The connect and the read run on this thread so that the caller can stop waiting
			// after the timeouts, even when the connection itself blocks longer.
			ConnectorThread t = new ConnectorThread(this, connection, postParameters, request, response, urlParam, url);

			t.start();
			synchronized (connection) {
				try {
					// Checking the flag under the lock catches a worker that finished connecting
					// before this block was entered, whose notify would otherwise be missed and
					// cost the full timeout.
					if (!t.connectFinished) {
						connection.wait(timeout * 1000);
					}
				} catch (InterruptedException e) {
					t.interrupt();
					throw new IOException("Error while connecting to {" + url + "}: action was interrupted.");
				}
			}
			// False either when the connect failed, in which case the worker holds the exception,
			// or when the timeout expired first.
			if (t.isConnected()) {
				synchronized (connection) {
					try {
						// Releases the worker from its wait after connecting, then gives it
						// readTimeout seconds to finish; its final notify ends this wait early.
						connection.notify();
						connection.wait(readTimeout * 1000);
					} catch (InterruptedException e) {
						t.abandoned = true;
						t.interrupt();
						throw new IOException("Error while reading from {" + url + "}: action was interrupted.");
					}
					if (!t.isDoneReading()) {
						// Set while holding the lock, so from here on setResult writes nothing
						// more to the response.
						t.abandoned = true;
					}
				}
				if (t.abandoned) {
					t.interrupt();
					if (connection instanceof HttpURLConnection) {
						((HttpURLConnection) connection).disconnect();
					}
					// The worker's own I/O error is reported in preference to a generic timeout
					// message.
					if (t.getException() != null) {
						throw t.getException();
					} else {
						throw new IOException("Timeout of " + readTimeout + " seconds reached while reading from url {" + url + "}");
					}
				}
			} else {
				t.interrupt();
				if (t.getException() != null) {
					throw t.getException();
				} else {
					throw new IOException("Timeout of " + timeout + " seconds reached. While connecting to {" + url + "}");
				}
			}
			return true;
		} catch (MalformedURLException e) {
			logger.error("Wrong request URI while trying to fetch URL: " + urlParam, e);
			return false;
		} catch (IOException e) {
			logger.error("IOException while connecting to URL: " + urlParam, e);
			return false;
		}
	}

	/**
	 * Pulls the charset from the end of a content type: "text/html; charset=UTF-8" gives "UTF-8".
	 * It is compiled in init, which must run before the worker reads it.
	 */
	Pattern	contentTypeCharsetPattern;

	public void init(PluggableActionContext context) throws PluggableActionException {
		super.init(context);
		contentTypeCharsetPattern = Pattern.compile("charset=([^ ]+)$");
	}

	private static class ConnectorThread extends Thread {
		private URLConnection			connection;

		/**
		 * Holds the connect failure, and later the read failure, for the caller to rethrow.
		 */
		private IOException				exception;

		private boolean					connected;

		private String					postParameters;

		private PluggableActionRequest	request;

		private PluggableActionResponse	response;

		private String					urlParam;

		private URL						url;
        
		private boolean					doneReading;

		/**
		 * Set under the lock, so the caller can tell whether the worker's notify has already
		 * happened.
		 */
		private boolean					connectFinished;

		/**
		 * Written by the caller under the lock; once true, setResult drops every further result.
		 */
		private boolean					abandoned;

		private final URLLoaderAction urlLoaderAction;

		public ConnectorThread(final URLLoaderAction urlLoaderAction, URLConnection connection, String postParameters,
				 PluggableActionRequest request, PluggableActionResponse response, String urlParam, URL url) {
			this.urlLoaderAction = urlLoaderAction;
			connected = false;
			doneReading = false;
			this.connection = connection;
			this.postParameters = postParameters;
			this.request = request;
			this.response = response;
			this.urlParam = urlParam;
			this.url = url;
		}

		@SuppressWarnings("unchecked")
		public void run() {
			try {
				connection.connect();
				connected = true;
			} catch (IOException e) {
				exception = e;
			}
			synchronized (connection) {
				connectFinished = true;
				connection.notify();
				// The caller interrupts after a connect timeout; interrupted() clears the flag,
				// and the worker disconnects and exits without reading.
				if (interrupted()) {
					if (connection instanceof HttpURLConnection) {
						((HttpURLConnection) connection).disconnect();
					}
					return;
				}
				try {
					connection.wait();
				} catch (InterruptedException e) {
					throw new RuntimeException("Interrupted while waiting for main thread.");
				}
			}
			// Clears any connect-phase error, so that getException reports only a failure from the
			// read below.
			exception = null;
			String fileName = null;
			OutputStream outputStream = null;
			InputStream inputStream = null;

			try {
				if (postParameters != null) {
					outputStream = connection.getOutputStream();

					outputStream.write(postParameters.getBytes());
					outputStream.flush();
					outputStream.close();
				}

				String contentType = connection.getContentType();

				if (contentType == null) {
					// Without a Content-Type header, the type is guessed from the URL's file
					// extension.
					contentType = MimetypesFileTypeMap.getDefaultFileTypeMap().getContentType(urlParam);
				}

				String encoding = null;

				// An explicit "encoding" parameter overrides the charset from the content type.
				if (request.isParameterSet("encoding")) {
					encoding = (String) request.getParameter("encoding");
				} else if (contentType != null) {
					Matcher matcher = this.urlLoaderAction.contentTypeCharsetPattern.matcher(contentType);

					if (matcher.find()) {
						encoding = matcher.group(1);
					}
				}
				try {
					if (encoding != null) {
						// "binary" is not a charset name; it selects raw byte reading below and
						// skips validation.
						if (!("binary".equals(encoding))) { 
							if(!Charset.isSupported(encoding)) {
								this.urlLoaderAction.logger.warn("Unsupported Characterset Encoding: {" + encoding + "}");
								encoding = null;
							}
						}
					}
					} catch(IllegalCharsetNameException e) {
						this.urlLoaderAction.logger.error("Illegal Character set: {" + encoding + "}", e);
						encoding = null;
				}

				// getInputStream throws on an HTTP error status, whose body stands in the error stream
				// (none when the answer has no body)
				if (connection instanceof HttpURLConnection
						&& ((HttpURLConnection) connection).getResponseCode() >= HttpURLConnection.HTTP_BAD_REQUEST) {
					inputStream = ((HttpURLConnection) connection).getErrorStream();
					if (inputStream == null) {
						inputStream = new ByteArrayInputStream(new byte[0]);
					}
				} else {
					inputStream = connection.getInputStream();
				}

				int size;
				if ("binary".equals(encoding)) {
					ByteArrayOutputStream stream = new ByteArrayOutputStream();
					byte[] buf = new byte[128];
					int c;

					// The loop ends when read returns -1 at the end of the stream.
					while ((c = inputStream.read(buf)) > 0) {
						stream.write(buf, 0, c);
					}
					inputStream.close();
					size = stream.size();
					setResult("content", stream.toByteArray());
				} else {
					StringBuffer content = new StringBuffer();
					InputStreamReader reader;

					if (encoding == null) {
						reader = new InputStreamReader(inputStream);
					} else {
						reader = new InputStreamReader(inputStream, encoding);
					}

					char[] buf = new char[128];
					int c;

					while ((c = reader.read(buf)) > 0) {
						content.append(buf, 0, c);
					}
					reader.close();
					setResult("content", content.toString());
					// In text mode the size counts characters, not bytes; in binary mode it is the
					// byte count.
					size = content.length();
				}
				setResult("size", new Integer(size));

				Map headers = connection.getHeaderFields();
				setResult("headers", headers);
				// Only the first Content-Disposition value is examined.
				List contentDisps = (List)headers.get("Content-Disposition");
				String contentDisposition = ObjectTransformer.getString(
					ObjectTransformer.isEmpty(contentDisps) ? null : contentDisps.get(0), null);

				if (!StringUtils.isEmpty(contentDisposition)) {
					Matcher m = FILENAMEPATTERN.matcher(contentDisposition);
					
					if (m.matches()) {
						fileName = m.group(1);
					}
				}

				if (connection instanceof HttpURLConnection) {
					HttpURLConnection httpConnection = (HttpURLConnection) connection;

					// The code is stored even for error statuses, whose body was read as content
					// above.
					setResult("code", new Integer(httpConnection.getResponseCode()));
					httpConnection.disconnect();
				}
				setResult("contenttype", contentType);
				
				if (fileName == null) {
					//	did not find a filename in the "Content-Disposition" header.
					//	Lets try to extract it from the URL
					String path = url.getPath();
					
					// The last path segment becomes the name: "/docs/a.txt" gives "a.txt", while a
					// path ending in "/" gives an empty name, which is still stored.
					if (path != null) {
						int lastPathSep = path.lastIndexOf('/');
						
						fileName = path.substring(lastPathSep + 1);
					}
				}
				
				if (fileName != null) {
					setResult("filename", fileName);
				}
				// Set only after every result is stored; if it is still false when the caller's
				// wait ends, the caller abandons the worker.
				doneReading = true;
			} catch (IOException e) {
				this.urlLoaderAction.logger.error("Error while trying to load data from {" + url + "}", e);
				exception = e;				
			} finally {
				closeQuietly(outputStream);
				closeQuietly(inputStream);
				if (connection instanceof HttpURLConnection) {
					((HttpURLConnection) connection).disconnect();
				}
			}
			// Runs on success and on failure, so the caller stops waiting without using up the
			// whole read timeout.
			synchronized (connection) {
				connection.notify();
			}
		}

		/**
		 * Locking against the caller's abandoned flag means each result is either written before
		 * the caller gives up or not written at all.
		 */
		private void setResult(String name, Object value) {
			synchronized (connection) {
				if (!abandoned) {
					response.setParameter(name, value);
				}
			}
		}

		/**
		 * Close errors are ignored because the streams may already be closed and the result is
		 * already decided.
		 */
		private static void closeQuietly(Closeable closeable) {
			if (closeable != null) {
				try {
					closeable.close();
				} catch (IOException e) {
				}
			}
		}

		public IOException getException() {
			return exception;
		}

		public boolean isConnected() {
			return connected;
		}

		public boolean isDoneReading() {
			return doneReading;
		}
	}
}
